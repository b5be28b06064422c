/*
 * Immutable record of one application with eleven String fields, so dates, times and status arrive
 * as unparsed text.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Applications

data class Application(
    val application: String,
    val application_id: String,
    val class_id: String,
    val date: String,
    val reply: String,
    val section_id: String,
    val sending_date: String,
    val status: String,
    val student_id: String,
    val subject: String,
    val time: String
)
