/*
 * Bundles a list of dated history entries and a leave summary with the error, message and status
 * fields.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.CheckInCheckOut

data class CheckInCheckOutHistory(
    val error: Int,
    val history: List<History>,
    val leaves: Leaves,
    val message: String,
    val status: Int
)
