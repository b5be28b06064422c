/*
 * A subject tied to a class by class_id; marks and sequence_no are strings, so arithmetic or
 * numeric ordering needs parsing first.
 */
package com.ixmedor.AdminModule.Models.CampusClass

data class Subject(
    val class_id: String,
    val id: String,
    val marks: String,
    val passingpage: String,
    val publisher_id: String,
    val sequence_no: String,
    val subject: String,
    val user_id: String
)
