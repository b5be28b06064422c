/*
 * Carries date and time strings and an Info value, along with error, status and message fields.
 */
package com.ixmedor.AdminModule.Models.CardAttendance

data class AttendacneByCard(
    val date: String,
    val error: Int,
    val info: Info,
    val message: String,
    val status: Int,
    val time: String
)
