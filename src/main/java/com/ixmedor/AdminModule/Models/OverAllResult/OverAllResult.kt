/*
 * Top-level result holding totals, a percentage string, status fields and a list of OverallResultX
 * rows.
 */
package com.ixmedor.AdminModule.Models.OverAllResult

data class OverAllResult(
    val PercentageResult: String,
    val TotalAbsent: Int,
    val TotalAppeared: Int,
    val TotalFail: Int,
    val TotalPass: Int,
    val TotalStudents: Int,
    val error: Int,
    val message: String,
    val overall_result: List<OverallResultX>,
    val status: Int
)
