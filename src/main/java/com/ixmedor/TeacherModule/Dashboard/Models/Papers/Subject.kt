/*
 * Holds one paper's record as an immutable data class: dates, times, marks, counts and flags are
 * all kept as strings, alongside two lists that split students into pending and submitted.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Papers

/**
 * No property has a default value or a nullable type, so every one must be supplied, and `class`
 * needs backticks because it is a Kotlin keyword.
 */
data class Subject(
    val `class`: String,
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
    val pending_students: List<PendingStudent>,
    val questions: String,
    val subject: String,
    val subject_id: String,
    val submitted_students: List<SubmittedStudent>,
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
