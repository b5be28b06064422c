/*
 * Holds one student's details, where only status is a var, so it alone can change after creation.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.TddBySubject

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
