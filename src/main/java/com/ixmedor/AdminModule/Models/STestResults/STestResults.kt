/*
 * Bundles integer error and status codes, a message and TestResult entries.
 */
package com.ixmedor.AdminModule.Models.STestResults

data class STestResults(
    val error: Int,
    val message: String,
    val status: Int,
    val test_result: List<TestResult>
)
