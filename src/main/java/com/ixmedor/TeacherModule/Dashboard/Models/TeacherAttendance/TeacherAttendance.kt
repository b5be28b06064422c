/*
 * Groups a month label with the Day entries listed under it.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.TeacherAttendance

data class TeacherAttendance(
    val days: List<Day>,
    val month: String
)
