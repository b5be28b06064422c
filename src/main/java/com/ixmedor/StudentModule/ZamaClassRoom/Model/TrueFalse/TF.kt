/*
 * One true/false question record: its text, answer, status, difficulty, date, and chapter,
 * subject, topic and user ids.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.TrueFalse

data class TF(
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
