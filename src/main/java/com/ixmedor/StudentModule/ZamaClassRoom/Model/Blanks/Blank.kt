/*
 * Immutable record of one blank's question and answer text, its difficulty and status, and string
 * ids linking it to a chapter, subject, topic and employee.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Blanks

data class Blank(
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
