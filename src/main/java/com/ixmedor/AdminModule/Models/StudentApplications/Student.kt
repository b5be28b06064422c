/*
 * Models one student application, keeping every field, including dates and ids, as a string.
 */
package com.ixmedor.AdminModule.Models.StudentApplications

data class Student(
    val application: String,
    val application_id: String,
    val `class`: String,
    val class_id: String,
    val date: String,
    val name: String,
    val reg_no: String,
    val reply: String,
    val section: String,
    val section_id: String,
    val sending_date: String,
    val status: String,
    val student_id: String,
    val subject: String,
    val picture: String,
    val time: String
)
