/*
 * One timetable slot naming class, section and subject, with section and subject IDs, from/to
 * times, hours and minutes, all held as Strings.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Timetable

data class Subject(
    val `class`: String,
    val from_time: String,
    val hours: String,
    val minutes: String,
    val section: String,
    val section_id: String,
    val subject: String,
    val subject_id: String,
    val to_time: String
)
