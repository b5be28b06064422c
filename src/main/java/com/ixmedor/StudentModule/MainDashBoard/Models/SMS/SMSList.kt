/*
 * Wraps a list of Sm records together with integer error and status codes and a message.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.SMS

data class SMSList(
    val error: Int,
    val message: String,
    val sms: List<Sm>,
    val status: Int
)
