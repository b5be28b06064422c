/*
 * Holds one multiple-choice question and its Option list, tagged with subject, chapter, topic and
 * employee ids.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.MCQ

data class MCQ(
    val chapter_id: String,
    val employee_id: String,
    val mcqs_id: String,
    val options: List<Option>,
    val question: String,
    val subject_id: String,
    val topic_id: String
)
