/*
 * Holds one attendance entry as three strings, atten, date and day, which Stdattendance lists per
 * month.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Attendance

data class Day(
    val atten: String,
    val date: String,
    val day: String
)
