/*
 * Holds one class and section pairing, with its ids and session id, and its students.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Clases

data class ClassStudent(
    val `class`: String,
    val class_id: String,
    val section: String,
    val section_id: String,
    val session_id: String,
    val students: List<Student>
)
