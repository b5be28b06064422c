/*
 * Pairs integer error and status values and a message with a list of Stdattendance, which can be
 * replaced since it is a var.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Attendance

data class MonthlyAttendance(
    val error: Int,
    val message: String,
    val status: Int,
    var stdattendance: List<Stdattendance>
)
