/*
 * Describes one long question with its answer and its chapter, subject and topic ids.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models.LQ

/**
 * Options is a single String here, unlike the Option list in Mcq.
 */
data class LongQuest(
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
