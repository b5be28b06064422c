/*
 * Holds a new-admissions response: numeric error and status codes, a message, and a list of
 * students.
 */
package com.ixmedor.AdminModule.Models.NewAdmission

data class NewStudentAdmissions(
    val error: Int,
    val message: String,
    val status: Int,
    val students: List<Student>
)
