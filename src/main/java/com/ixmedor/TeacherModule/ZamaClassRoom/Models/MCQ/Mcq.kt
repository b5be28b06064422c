/*
 * Holds one multiple-choice question, its chapter, subject and topic ids, and its Option list.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models.MCQ

data class Mcq(
        val chapter_id: String,
        val employee_id: String,
        val mcqs_id: String,
        val options: List<Option>,
        val question: String,
        val subject_id: String,
        val topic_id: String
)
