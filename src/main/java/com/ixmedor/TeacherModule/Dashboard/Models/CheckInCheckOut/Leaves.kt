/*
 * Holds the absence, late, leave and short-leave summary values, each stored as a string.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.CheckInCheckOut

data class Leaves(
    val absentes: String,
    val lates: String,
    val leave: String,
    val short_leave: String
)
