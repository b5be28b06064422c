/*
 * Response envelope wrapping error, status and message around Student entries grouped by subject.
 */
package com.ixmedor.AdminModule.Models.TestResults

data class TestResultSubjects(
    val error: Int,
    val message: String,
    val status: Int,
    val students: List<Student>
)
