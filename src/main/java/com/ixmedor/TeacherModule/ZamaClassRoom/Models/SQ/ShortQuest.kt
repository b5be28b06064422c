/*
 * Describes one short question, its answer, options and linking ids, all as strings.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models.SQ

data class ShortQuest(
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
