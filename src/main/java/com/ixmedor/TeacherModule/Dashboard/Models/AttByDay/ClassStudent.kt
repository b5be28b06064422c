/*
 * Groups one class and section's students with their class, section and session ids.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.AttByDay

data class ClassStudent(
    val `class`: String,
    val class_id: String,
    val section: String,
    val section_id: String,
    val session_id: String,
    val students: List<Student>
)
