/*
 * Holds one student's details; status is the only var, so it can be reassigned after creation.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.AttByDay

data class Student(
    val enrollment_no: String,
    val father_name: String,
    val name: String,
    val picture: String,
    var status: Int,
    val student_id: String,
    val file_no: String,
    val token: String
)
