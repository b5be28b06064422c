/*
 * Holds one student's identifiers and details; attendance is a String, unlike the Int status per
 * subject.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.ViewAttByDay

data class Student(
    val attendance: String,
    val enrollment_no: String,
    val father_name: String,
    val file_no: String,
    val name: String,
    val picture: String,
    val reg_no: String,
    val student_id: String,
    val token: String
)
