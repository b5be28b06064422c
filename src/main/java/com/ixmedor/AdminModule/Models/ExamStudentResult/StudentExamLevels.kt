/*
 * Bundles integer status and error codes, a message, and a GradingQualitys list.
 */
package com.ixmedor.AdminModule.Models.ExamStudentResult

data class StudentExamLevels(
   val status: Int,
    val error: Int,
    val message: String,
    val grading_quality: List<GradingQualitys>
)
