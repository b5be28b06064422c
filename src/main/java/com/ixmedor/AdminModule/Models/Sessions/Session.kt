/*
 * Immutable record of one session; its id and date-named fields are plain Strings.
 */
package com.ixmedor.AdminModule.Models.Sessions

data class Session(
    val end_date: String,
    val id: String,
    val session: String,
    val start_date: String,
    val user_id: String
)
