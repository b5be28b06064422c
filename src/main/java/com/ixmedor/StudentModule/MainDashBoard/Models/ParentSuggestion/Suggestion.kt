/*
 * Holds one suggestion record: its ids, date, time, status, subject, text and reply, every field
 * kept as a string, with data-class equality and copy.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.ParentSuggestion

data class Suggestion(
    val class_id: String,
    val date: String,
    val employee_id: String,
    val reply: String,
    val section_id: String,
    val status: String,
    val student_id: String,
    val subject: String,
    val suggestion: String,
    val suggestion_id: String,
    val time: String
)
