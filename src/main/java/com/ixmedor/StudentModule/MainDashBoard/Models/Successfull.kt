/*
 * Response wrapper that carries only error, message and status fields, with no data payload.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models

data class Successfull(
    val error: Int,
    val message: String,
    val status: Int
)
