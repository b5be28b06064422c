/*
 * Pairs class, section and level strings with one nested Grades record.
 */
package com.ixmedor.AdminModule.Models.ExamStudentResult

data class GradingQualitys(
    val class_id: String,
    val `class`: String,
    val section: String,
    val level: String,
    val grade: Grades
)
