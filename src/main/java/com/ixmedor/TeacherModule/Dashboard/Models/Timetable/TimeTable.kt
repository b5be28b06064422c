/*
 * Groups the Subject slots that belong to one day of a timetable.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Timetable

data class TimeTable(
    val day: String,
    val subjects: List<Subject>
)
