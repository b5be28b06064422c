/*
 * Stores a name, enrollment number, class and section as strings; `class` is backticked because it
 * is a keyword.
 */
package com.ixmedor.AdminModule.Models.CardAttendance

data class Info(
    val `class`: String,
    val enrollment_no: String,
    val name: String,
    val section: String
)
