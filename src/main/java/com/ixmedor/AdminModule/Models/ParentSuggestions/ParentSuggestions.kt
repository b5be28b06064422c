/*
 * Holds a response's error, message and status codes plus its Student records.
 */
package com.ixmedor.AdminModule.Models.ParentSuggestions

data class ParentSuggestions(
        val error: Int,
        val message: String,
        val status: Int,
        val students: List<Student>
)
