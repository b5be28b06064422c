/*
 * Holds one subject entry; every field, including marks and sequence_no, is kept as a String.
 */
package com.ixmedor.AdminModule.Models.SchoolSubjects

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
