/*
 * Holds one exam paper's schedule, marks, syllabus and ids as strings, with five numbered date
 * fields and up to five viva name and mark pairs.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.DateSheet

/**
 * Every field is a non-null String, so numeric values such as total marks or duration need parsing
 * before arithmetic.
 */
data class Datesheet(
    val class_id: String,
    val date_five: String,
    val date_four: String,
    val date_one: String,
    val date_three: String,
    val date_two: String,
    val duration: String,
    val exam_id: String,
    val id: String,
    val is_viva: String,
    val paper_date: String,
    val paper_pdf: String,
    val paper_time: String,
    val passingpage: String,
    val questions: String,
    val subject: String,
    val subject_id: String,
    val syllabus: String,
    val total_marks: String,
    val user_id: String,
    val viva_name: String,
    val viva_namefive: String,
    val viva_namefour: String,
    val viva_namethree: String,
    val viva_nametwo: String,
    val vivamarks: String,
    val vivamarksfive: String,
    val vivamarksfour: String,
    val vivamarksthree: String,
    val vivamarkstwo: String
)
