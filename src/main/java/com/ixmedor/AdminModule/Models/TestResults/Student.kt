/*
 * Pairs a subject name with a list of test results.
 */
package com.ixmedor.AdminModule.Models.TestResults

data class Student(
    val result: List<Result>,
    val subject: String
)
