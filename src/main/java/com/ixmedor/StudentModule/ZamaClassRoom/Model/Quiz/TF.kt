/*
 * Immutable question record keyed by true_false_id instead of id, with no options field; every
 * value is a String.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz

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
