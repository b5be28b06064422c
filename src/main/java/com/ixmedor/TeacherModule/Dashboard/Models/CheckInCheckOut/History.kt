/*
 * Groups the check-in and check-out records that are listed under one date string.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.CheckInCheckOut

data class History(
    val checkinout: List<Checkinout>,
    val date: String
)
