/*
 * A multiple-choice question with its Option list and chapter, subject and topic identifiers.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz

data class MCQ(
    val chapter_id: String,
    val employee_id: String,
    val mcqs_id: String,
    val options: List<Option>,
    val question: String,
    val subject_id: String,
    val topic_id: String
)
