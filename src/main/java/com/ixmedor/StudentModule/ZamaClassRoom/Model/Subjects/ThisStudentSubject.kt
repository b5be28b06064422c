/*
 * Describes one subject; all its fields, even chapter counts, marks and sequence numbers, are
 * strings.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Subjects

data class ThisStudentSubject(
    val TotalChapters: String,
    val class_id: String,
    val id: String,
    val marks: String,
    val passingpage: String,
    val publisher_id: String,
    val sequence_no: String,
    val subject: String,
    val user_id: String
)
