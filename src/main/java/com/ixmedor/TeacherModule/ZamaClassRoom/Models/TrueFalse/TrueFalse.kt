/*
 * One true/false question with its answer, difficulty, status and the chapter, topic, subject and
 * user ids it belongs to, all held as strings.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models.TrueFalse

data class TrueFalse(
    val answer: String,
    val chapter_id: String,
    val date: String,
    val difficulty_level: String,
    val employee_id: String,
    val question: String,
    val status: String,
    val subject_id: String,
    val topic_id: String,
    val true_false_id: String,
    val user_id: String
)
