/*
 * Carries a single-student bio-data response: error and status codes, message and student.
 */
package com.ixmedor.AdminModule.Models.StdBioData

data class StudentBioData(
    val error: Int,
    val message: String,
    val status: Int,
    val student: Student
)
