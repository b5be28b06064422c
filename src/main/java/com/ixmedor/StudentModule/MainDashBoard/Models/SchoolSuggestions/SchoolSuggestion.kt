/*
 * Holds one suggestion with its reply, date, id and student id, all stored as strings.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.SchoolSuggestions

data class SchoolSuggestion(
    val date: String,
    val id: String,
    val reply: String,
    val student_id: String,
    val suggestion: String
)
