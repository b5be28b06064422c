/*
 * Describes one exam as an immutable data class in which every field, including the id, dates and
 * percentage, is a non-null String.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Exams

data class Exam(
    val agg_percent: String,
    val campus_id: String,
    val exam_date: String,
    val exam_name: String,
    val id: String,
    val passing_page: String,
    val result_date: String,
    val session: String,
    val session_id: String,
    val user_id: String,
    val working_days: String
)
