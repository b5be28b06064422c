/*
 * Groups a section's students; backticks let the Kotlin keyword class serve as a property.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.ViewAttByDay

data class ClassStudent(
    val `class`: String,
    val class_id: String,
    val section: String,
    val section_id: String,
    val session_id: String,
    val students: List<Student>
)
