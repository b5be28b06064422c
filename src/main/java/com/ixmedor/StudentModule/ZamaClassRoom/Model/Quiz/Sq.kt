/*
 * Immutable record of one quiz question; every field, including options and the subject, chapter
 * and topic ids, is a String.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz

data class Sq(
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
