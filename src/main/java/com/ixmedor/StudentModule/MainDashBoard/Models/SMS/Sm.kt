/*
 * Holds one SMS entry with its title, text, date and ids, all stored as strings, including the
 * numeric-looking ones.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.SMS

data class Sm(
    val class_id: String,
    val date: String,
    val section_id: String,
    val sms: String,
    val sms_id: String,
    val sms_no: String,
    val student_id: String,
    val title: String
)
