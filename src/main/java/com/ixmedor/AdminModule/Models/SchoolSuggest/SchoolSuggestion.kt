/*
 * Holds one suggestion with its student, date, text and reply, every field stored as a String.
 */
package com.ixmedor.AdminModule.Models.SchoolSuggest

data class SchoolSuggestion(
    val date: String,
    val father_name: String,
    val id: String,
    val name: String,
    val picture: String,
    val reply: String,
    val student_id: String,
    val suggestion: String
)
