/*
 * Per-subject student record; same fields as the day Student except an Int status replaces the
 * String attendance.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.ViewAttBySubjact

data class Student(
    val enrollment_no: String,
    val father_name: String,
    val file_no: String,
    val name: String,
    val picture: String,
    val reg_no: String,
    val status: Int,
    val student_id: String,
    val token: String
)
