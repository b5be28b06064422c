/*
 * Holds one student's record for a submitted paper: identifiers tying it to a student, class,
 * section, exam, paper and subject, plus marks, percent, grade, result and viva marks.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Papers

/**
 * Every field is a non-null String, so marks and percent must be parsed before any arithmetic or
 * numeric comparison.
 */
data class SubmittedStudent(
    val atten: String,
    val class_id: String,
    val exam_id: String,
    val grade: String,
    val id: String,
    val name: String,
    val obtain_marks: String,
    val paper_id: String,
    val percent: String,
    val remarks: String,
    val result: String,
    val rollnumber: String,
    val section_id: String,
    val student_id: String,
    val subject_id: String,
    val ufm: String,
    val user_id: String,
    val viva_marks: String,
    val vivamarksfive: String,
    val vivamarksfour: String,
    val vivamarksthree: String,
    val vivamarkstwo: String
)
