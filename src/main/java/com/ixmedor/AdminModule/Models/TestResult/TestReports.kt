/*
 * Response envelope pairing error, status and message with a list of test results.
 */
package com.ixmedor.AdminModule.Models.TestResult

data class TestReports(
    val error: Int,
    val message: String,
    val status: Int,
    val test_result: List<TestResult>
)
