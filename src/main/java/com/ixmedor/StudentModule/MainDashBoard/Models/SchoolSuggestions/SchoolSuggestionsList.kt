/*
 * Wraps a list of SchoolSuggestion records together with integer error and status codes and a
 * message.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.SchoolSuggestions

data class SchoolSuggestionsList(
    val error: Int,
    val message: String,
    val school_suggestions: List<SchoolSuggestion>,
    val status: Int
)
