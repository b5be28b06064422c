/*
 * Groups one exam's date, position and roll number with its list of Result entries.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Exams

data class Examination(
    val exam: String,
    val exam_name: String,
    val exam_date: String,
    val position: String,
    val result: List<Result>,
    val rollnumber: String,
    val exam_id: String,
    val session: String
)
