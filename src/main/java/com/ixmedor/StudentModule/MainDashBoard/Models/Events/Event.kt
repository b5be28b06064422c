/*
 * Holds one event with all its fields, dates and times included, as strings.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Events

/**
 * Being a data class, equality compares all thirteen fields.
 */
data class Event(
    val campus_id: String,
    val date: String,
    val day: String,
    val description: String,
    val event_id: String,
    val from_time: String,
    val image: String,
    val location: String,
    val month: String,
    val title: String,
    val to_time: String,
    val user_id: String,
    val year: String
)
