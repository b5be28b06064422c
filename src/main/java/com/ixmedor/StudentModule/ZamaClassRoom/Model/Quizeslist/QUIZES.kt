/*
 * Holds one quiz entry as strings, including its class, session and subject ids, marks, question
 * count and objective and subjective status.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Quizeslist

data class QUIZES(
        val SubjectName: String,
        val TeacherName: String,
        val class_id: String,
        val id: String,
        val marks: String,
        val objective_status: String,
        val quiz: String,
        val session_id: String,
        val subject_id: String,
        val subjective_status: String,
        val total_questions: String
)
