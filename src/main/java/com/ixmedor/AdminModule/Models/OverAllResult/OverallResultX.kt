/*
 * One overall_result entry of OverAllResult, with counts, a Grade breakdown and percentage values.
 */
package com.ixmedor.AdminModule.Models.OverAllResult

data class OverallResultX(
    val absent_students: Int,
    val appeared_students: Int,
    val `class`: String,
    val class_id: String,
    val fail_students: Int,
    val grade: Grade,
    val level: String,
    val pass_students: Int,
    val percentage: List<Double>,
    val percentage_result: Double,
    val section: String,
    val total_students: Int
)
