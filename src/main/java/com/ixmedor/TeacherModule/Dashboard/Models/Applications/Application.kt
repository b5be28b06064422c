/*
 * Holds one application record, with its reason, reply, status, date and time, all as strings.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Applications

data class Application(
    val application: String,
    val application_id: String,
    val date: String,
    val employee_id: String,
    val reason: String,
    val reply: String,
    val status: String,
    val time: String
)
