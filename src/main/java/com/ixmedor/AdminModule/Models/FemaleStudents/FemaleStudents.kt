/*
 * Holds an error code, message, status code and a list of Student entries.
 */
package com.ixmedor.AdminModule.Models.FemaleStudents

data class FemaleStudents(
    val error: Int,
    val message: String,
    val status: Int,
    val students: List<Student>
)
