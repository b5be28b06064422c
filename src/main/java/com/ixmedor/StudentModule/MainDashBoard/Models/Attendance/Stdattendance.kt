/*
 * Groups a month's Day entries under a month string, as one item of MonthlyAttendance.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Attendance

data class Stdattendance(
    val days: List<Day>,
    val month: String
)
