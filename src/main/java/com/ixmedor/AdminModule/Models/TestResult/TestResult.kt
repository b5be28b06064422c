/*
 * One student's test record; all fields, marks included, are strings.
 */
package com.ixmedor.AdminModule.Models.TestResult

data class TestResult(
    val `class`: String,
    val date: String,
    val father_name: String,
    val id: String,
    val name: String,
    val obtained_marks: String,
    val picture: String,
    val reg_no: String,
    val section: String,
    val session: String,
    val student_id: String,
    val subject: String,
    val subject_id: String,
    val title: String,
    val total_marks: String
)
