/*
 * Pairs a list of Event records with error, status and message fields.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Events

data class SchoolEvents(
    val error: Int,
    val events: List<Event>,
    val message: String,
    val status: Int
)
