/*
 * Carries one suggestion's date, time, text and reply as plain strings.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo

data class Suggestion(
    val date: String,
    val reply: String,
    val suggestion: String,
    val time: String
)
