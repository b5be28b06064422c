/*
 * Immutable record of one blank-style question with its answer text, plus string ids and labels;
 * nothing here parses or checks them.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz

data class BLANKS(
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
