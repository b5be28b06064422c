/*
 * Bundles an Employee and a list of Rating entries with status, error and message fields.
 */
package com.ixmedor.AdminModule.Models.TBiodata

data class TeacherBiodata (
    val employee: Employee,
    val error: Int,
    val message: String,
    val rating: List<Rating>,
    val status: Int
)
