/*
 * One day's timetable for a class and section, with that day's subject slots.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.TimeTable

data class TimeTable(

    val `class`: String,
    val day: String,
    val section: String,
    val subjects: List<Subject>
)
