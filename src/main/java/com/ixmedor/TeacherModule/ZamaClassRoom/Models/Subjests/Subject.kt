/*
 * Holds one subject record, with all fields as strings.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models.Subjests

data class Subject(
    val `class`: String,
    val class_id: String,
    val id: String,
    val marks: String,
    val passingpage: String,
    val publisher_id: String,
    val sequence_no: String,
    val subject: String,
    val user_id: String
)
