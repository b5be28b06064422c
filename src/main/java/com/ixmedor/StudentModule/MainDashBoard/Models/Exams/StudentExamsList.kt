/*
 * Groups a student's datesheet, exams, grades and exam data with status, error and message values;
 * only datesheet can be reassigned after construction.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Exams

data class StudentExamsList(
    var datesheet: List<Datesheet>,
    val error: Int,
    val exam_data: ExamData,
    val exams: List<Examination>,
    val grade: List<Grade>,
    val message: String,
    val status: Int
)
