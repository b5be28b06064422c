/*
 * Response holder pairing the error, message and status fields with a list of Student entries.
 */
package com.ixmedor.AdminModule.Models.TotalStudents

data class TotalStudents(
    val error: Int,
    val message: String,
    val status: Int,
    val students: List<Student>
)
