/*
 * Holds one student's record; name, picture, status and Obtained_marks are var, so they can be
 * changed in place.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Clases

data class Student(
    val enrollment_no: String,
    val father_name: String,
    var name: String,
    var picture: String,
    var status: Int,
    val student_id: String,
    val token: String,
    val file_no: String,
    var Obtained_marks:String
)
