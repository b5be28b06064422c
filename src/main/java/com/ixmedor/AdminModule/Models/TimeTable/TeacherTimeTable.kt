/*
 * Response wrapper pairing error, message and status codes with per-day timetable entries.
 */
package com.ixmedor.AdminModule.Models.TimeTable

data class TeacherTimeTable(
    val error: Int,
    val message: String,
    val status: Int,
    val time_table: List<TimeTable>
)
