/*
 * Immutable record of one student's exam standing. Every field is a String, including position and
 * marks, so sorting or arithmetic on them needs parsing first.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Position

data class Position(
    val class_id: String,
    val exam_id: String,
    val father_name: String,
    val id: String,
    val name: String,
    val position: String,
    val section_id: String,
    val student_id: String,
    val obtained_marks:String,
    val total_marks:String,
    val user_id: String
)
