/*
 * Holds one student's result on one exam paper, with identity, class and section, marks, grade,
 * position, remarks and several viva mark fields, all as non-null strings, so marks and percent
 * stay text.
 */
package com.ixmedor.AdminModule.Models.Exams

/**
 * As a data class, equality and hashing compare every listed field, so two rows match only when
 * all strings, including each viva field, are equal.
 */
data class Result(
    val atten: String,
    val class_id: String,
    val enrollment_no: String,
    val exam_id: String,
    val exam_name: String,
    val father_mobile: String,
    val father_name: String,
    val gender: String,
    val grade: String,
    val id: String,
    val is_viva: String,
    val name: String,
    val obtain_marks: String,
    val paper_id: String,
    val percent: String,
    val position: String,
    val remarks: String,
    val result: String,
    val rollnumber: String,
    val section_id: String,
    val student_id: String,
    val subject: String,
    val subject_id: String,
    val total_marks: String,
    val ufm: String,
    val user_id: String,
    val viva_marks: String,
    val viva_name: String,
    val vivamarks: String,
    val vivamarksfive: String,
    val vivamarksfour: String,
    val vivamarksthree: String,
    val vivamarkstwo: String
)
