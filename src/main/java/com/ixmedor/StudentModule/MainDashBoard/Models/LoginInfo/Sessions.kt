/*
 * Holds one session record; its ids and start and end dates are all Strings.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo

data class Sessions(
    val end_date: String,
    val id: String,
    val session: String,
    val start_date: String,
    val user_id: String
)
