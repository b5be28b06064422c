/*
 * Wraps the list of class and section rosters with error, message and status values.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Clases

data class ClassesList(
    val class_students: List<ClassStudent>,
    val error: Int,
    val message: String,
    val status: Int
)
