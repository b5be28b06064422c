/*
 * Holds one short question with its answer, options and subject, chapter and topic ids, all stored
 * as strings.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.ShortQuestions

/**
 * Only status is a var, so it alone can change after construction.
 */
data class SQ(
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
