/*
 * Holds status, error, message and an exams list; only exams can be reassigned.
 */
package com.ixmedor.AdminModule.Models.Exams

data class ExamsResults(
    val error: Int,
    var exams: List<Exam>,
    val message: String,
    val status: Int
)
