/*
 * Immutable diary reminder; all four fields are plain Strings, compared structurally as a data
 * class.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Reminders

data class Diary(
    val date: String,
    val key: String,
    val notification: String,
    val title: String
)
