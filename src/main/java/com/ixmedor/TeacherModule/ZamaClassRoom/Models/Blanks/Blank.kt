/*
 * Holds a question with its answer, difficulty, status and ids, all kept as read-only Strings.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models.Blanks

data class Blank(
    val answer: String,
    val blanks_id: String,
    val chapter_id: String,
    val difficulty_level: String,
    val employee_id: String,
    val question: String,
    val status: String,
    val subject_id: String,
    val topic_id: String
)
