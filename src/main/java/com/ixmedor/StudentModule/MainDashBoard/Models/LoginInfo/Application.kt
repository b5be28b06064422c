/*
 * Holds one application with its reply, status, date and time as Strings.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo

data class Application(
    val application: String,
    val date: String,
    val reply: String,
    val status: String,
    val time: String
)
