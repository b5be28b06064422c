/*
 * Holds one attendance entry as three string fields: atten, date and day.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.TeacherAttendance

data class Day(
    val atten: String,
    val date: String,
    val day: String
)
