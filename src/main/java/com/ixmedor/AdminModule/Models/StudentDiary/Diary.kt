/*
 * Describes one diary entry for one student, naming class, section and subject by both text and
 * id, with notification fields and attached images.
 */
package com.ixmedor.AdminModule.Models.StudentDiary

data class Diary(
    val `class`: String,
    val class_id: String,
    val comments: String,
    val date: String,
    val father_name: String,
    val image: List<Image>,
    val name: String,
    val notification: String,
    val notification_id: String,
    val notification_no: String,
    val picture: String,
    val section: String,
    val section_id: String,
    val status: String,
    val student_id: String,
    val subject: String,
    val title: String
)
