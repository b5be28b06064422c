package com.ixmedor.StudentModule.ZamaClassRoom.Model.LongQuestions

/**
 * Represents a long question.
 */
data class LQ(
    val answer: String,
    val chapter_id: String,
    val date: String,
    val difficulty_level: String,
    val employee_id: String,
    val id: String,
    val options: String,
    val question: String,
    var status: String,
    val subject_id: String,
    val topic_id: String,
    val user_id: String
)
