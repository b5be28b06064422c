/*
 * Holds a student's details for one exam; every field, even days_remain, is a String.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Exams

data class ExamData(
    val `class`: String,
    val days_remain: String,
    val exam_name: String,
    val father_name: String,
    val name: String,
    val reg_no: String,
    val rollnumber: String,
    val section: String,
    val session: String
)
