/*
 * Holds a student's exam result for one subject as plain strings, covering identifiers, marks,
 * grade, result and several viva mark fields; as a data class it gets value-based equality, copy
 * and toString.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.DMC

/**
 * Every property is a non-null String, so marks and percent must be converted before any
 * arithmetic; the property named class needs backticks because class is a reserved Kotlin keyword.
 */
data class Dmc(
    val atten: String,
    val campus_id: String,
    val `class`: String,
    val class_id: String,
    val enrollment_no: String,
    val exam_id: String,
    val father_name: String,
    val grade: String,
    val id: String,
    val is_viva: String,
    val name: String,
    val obtain_marks: String,
    val paper_id: String,
    val percent: String,
    val remarks: String,
    val result: String,
    val result_date: String,
    val rollnumber: String,
    val section: String,
    val section_id: String,
    val student_id: String,
    val subject: String,
    val subject_id: String,
    val total_marks: String,
    val tvivamarksfive: String,
    val tvivamarksfour: String,
    val tvivamarksthree: String,
    val tvivamarkstwo: String,
    val ufm: String,
    val user_id: String,
    val viva_marks: String,
    val vivamarks: String,
    val vivamarksfive: String,
    val vivamarksfour: String,
    val vivamarksthree: String,
    val vivamarkstwo: String
)
