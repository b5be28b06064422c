/*
 * Holds error, message and status values alongside a list of SchoolSuggestion entries.
 */
package com.ixmedor.AdminModule.Models.SchoolSuggest

data class SchoolSuggestions(
    val error: Int,
    val message: String,
    val school_suggestions: List<SchoolSuggestion>,
    val status: Int
)
