/*
 * Groups a roll number's datesheet entries with the response status, error code and message.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.DateSheet

data class ExamDateSheet(
    val datesheet: List<Datesheet>,
    val error: Int,
    val message: String,
    val rollnumber: String,
    val status: Int
)
