/*
 * Response model with error, message and status; time_table is a var, so its day list can be
 * reassigned.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Timetable

data class TeacherTimetable(
    val error: Int,
    val message: String,
    val status: Int,
    var time_table: List<TimeTable>
)
