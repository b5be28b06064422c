/*
 * One timetable slot, giving the subject, the teacher, and the start and end times as strings.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.TimeTable

data class Subject(

    val from_time: String,
    val subject: String,
    val teacher: String,
    val to_time: String
)
