/*
 * Holds one check-in and check-out pair, each side with its own time, address and coordinates.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.CheckInCheckOut

/**
 * Coordinates and times are kept as strings, while lateness is split into whole hours and minutes.
 */
data class Checkinout(
    val in_address: String,
    val in_lat: String,
    val in_lng: String,
    val in_time: String,
    val late_hours: Int,
    val late_min: Int,
    val out_address: String,
    val out_lat: String,
    val out_lng: String,
    val out_time: String,
    val status: String,
    val time_spent: String
)
