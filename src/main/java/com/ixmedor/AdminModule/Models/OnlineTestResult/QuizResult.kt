/*
 * Holds one student's quiz result, pairing identity fields with marks, percentage and statuses;
 * every field, numbers included, is a String, so any arithmetic on marks or percentage must parse
 * them first.
 */
package com.ixmedor.AdminModule.Models.OnlineTestResult

data class QuizResult(
    val date_created: String,
    val father_name: String,
    val id: String,
    val lq_marks: String,
    val name: String,
    val objective_status: String,
    val obtained_marks: String,
    val pc_id: String,
    val percentage: String,
    val picture: String,
    val quiz: String,
    val sq_marks: String,
    val status: String,
    val student_id: String,
    val student_status: String,
    val subject: String,
    val subjective_status: String,
    val total_marks: String
)
