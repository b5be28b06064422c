/*
 * Pairs error, status and message values with a list of this package's Suggestion records.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.ParentSuggestion

data class ParentSuggestions(
    val error: Int,
    val message: String,
    val status: Int,
    val suggestions: List<Suggestion>
)
