/*
 * Holds one student's mark for a titled test in a subject; every field, marks and date included,
 * is a String, so arithmetic needs conversion.
 */
package com.ixmedor.AdminModule.Models.STestResults

data class TestResult(
    val date: String,
    val father_name: String,
    val id: String,
    val name: String,
    val obtained_marks: String,
    val picture: String,
    val student_id: String,
    val subject: String,
    val subject_id: String,
    val title: String,
    val total_marks: String
)
