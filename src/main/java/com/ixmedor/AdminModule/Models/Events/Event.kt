/*
 * One event's details, with its date held both whole and as separate day, month and year strings.
 */
package com.ixmedor.AdminModule.Models.Events

data class Event(

        val campus_id: String,
        val date: String,
        val day: String,
        val description: String,
        val event_id: String,
        val image: String,
        val month: String,
        val user_id: String,
        val year: String
)
