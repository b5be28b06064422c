/*
 * Like ClassStudent but adds the subject; students resolves to this package's Student, whose
 * status is an Int.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.ViewAttBySubjact

data class ClassSubject(
    val `class`: String,
    val class_id: String,
    val section: String,
    val section_id: String,
    val session_id: String,
    val students: List<Student>,
    val subject: String,
    val subject_id: String
)
