/*
 * Wraps a list of ParentSuggestion entries with integer error and status codes and a message.
 */
package com.ixmedor.AdminModule.Models.SParentSuggestions

data class ParentSuggestions(
    val error: Int,
    val message: String,
    val parent_suggestions: List<ParentSuggestion>,
    val status: Int
)
