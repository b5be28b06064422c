/*
 * Holds an online test results response: numeric error and status codes, a message, and the quiz
 * results.
 */
package com.ixmedor.AdminModule.Models.OnlineTestResult

data class OnlineTestResults(
    val error: Int,
    val message: String,
    val quiz_result: List<QuizResult>,
    val status: Int
)
