/*
 * Pairs integer error and status codes and a message with a list of monthly TeacherAttendance
 * groups.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.TeacherAttendance

data class TotalTeacherAttandance(
    val error: Int,
    val message: String,
    val status: Int,
    val teacher_attendance: List<TeacherAttendance>
)
