/*
 * One scheduled lesson: subject, class section, session, day and time range.
 */
package com.ixmedor.AdminModule.Models.TimeTable

data class Classe(
    val `class`: String,
    val day: String,
    val from_time: String,
    val section: String,
    val section_id: String,
    val session: String,
    val subject: String,
    val subject_id: String,
    val to_time: String
)
