/*
 * Wraps a list of student applications with error, status and message fields.
 */
package com.ixmedor.AdminModule.Models.StudentApplications

data class StudentApplications(
    val error: Int,
    val message: String,
    val status: Int,
    val students: List<Student>
)
