/*
 * Holds error, message and status values alongside a list of Subject records.
 */
package com.ixmedor.AdminModule.Models.SchoolSubjects

data class SchoolSubjects(
    val error: Int,
    val message: String,
    val status: Int,
    val subjects: List<Subject>
)
