/*
 * Wraps a list of per-section Student count entries together with error, message and status
 * fields.
 */
package com.ixmedor.AdminModule.Models.Studentscounts

data class StudentsCounts(
    val error: Int,
    val message: String,
    val status: Int,
    val students: List<Student>
)
