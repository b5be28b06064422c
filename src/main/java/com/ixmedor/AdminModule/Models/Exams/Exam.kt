/*
 * Associates an exam string with a list of Result entries.
 */
package com.ixmedor.AdminModule.Models.Exams

data class Exam(
    val exam: String,
    val result: List<Result>
)
