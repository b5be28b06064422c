/*
 * Pairs a list of Exam records with integer error and status codes and a message.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Exams

data class ExamsList(
    val error: Int,
    val exams: List<Exam>,
    val message: String,
    val status: Int
)
