/*
 * Holds one student's identity, class, section and session fields; only status is a var, so it can
 * change after construction.
 */
package com.ixmedor.AdminModule.Models.ClassStudents

data class Student(
    val campus_id: String,
    val `class`: String,
    val class_id: String,
    val enrollment_no: String,
    val father_name: String,
    val id: String,
    val name: String,
    val file_no: String,
    val picture: String,
    val section: String,
    val section_id: String,
    val session: String,
    val session_id: String,
    var status: Int,
    val token: String
)
