/*
 * Wraps a list of Event records with integer error and status codes and a message.
 */
package com.ixmedor.AdminModule.Models.Events

data class GetEvents(

        val error: Int,
        val events: List<Event>,
        val message: String,
        val status: Int
)
