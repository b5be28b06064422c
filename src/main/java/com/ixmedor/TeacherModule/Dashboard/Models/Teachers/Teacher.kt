package com.ixmedor.TeacherModule.Dashboard.Models.Teachers

/**
 * One free teacher of get_free_teachers: the id sent back when a class is assigned, and the name
 * shown in the list.
 */
data class Teacher(
    val id: String,
    val name: String
)
