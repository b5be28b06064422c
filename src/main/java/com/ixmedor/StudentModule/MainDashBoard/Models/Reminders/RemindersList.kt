/*
 * Immutable holder of Diary entries with message text and integer error and status codes.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Reminders

data class RemindersList(
    val diary: List<Diary>,
    val error: Int,
    val message: String,
    val status: Int
)
