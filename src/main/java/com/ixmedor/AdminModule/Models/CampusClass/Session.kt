/*
 * A session whose start and end dates are plain strings, not parsed dates.
 */
package com.ixmedor.AdminModule.Models.CampusClass

data class Session(
    val end_date: String,
    val id: String,
    val session: String,
    val start_date: String,
    val user_id: String
)
