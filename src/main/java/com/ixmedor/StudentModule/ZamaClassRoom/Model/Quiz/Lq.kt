/*
 * Holds one question with its answer and options as one string, tagged by chapter, subject and
 * topic.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz

data class Lq(
    val answer: String,
    val chapter_id: String,
    val date: String,
    val difficulty_level: String,
    val employee_id: String,
    val id: String,
    val options: String,
    val question: String,
    val status: String,
    val subject_id: String,
    val topic_id: String,
    val user_id: String
)
