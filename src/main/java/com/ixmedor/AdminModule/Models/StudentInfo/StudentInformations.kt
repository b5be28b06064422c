/*
 * Bundles integer error and status codes and a message with a list of Student records from this
 * package.
 */
package com.ixmedor.AdminModule.Models.StudentInfo

data class StudentInformations(
    val error: Int,
    val message: String,
    val status: Int,
    val students: List<Student>
)
