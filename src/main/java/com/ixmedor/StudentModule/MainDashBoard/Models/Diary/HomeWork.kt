/*
 * Describes one homework entry for a class, section and student, with its subject, title,
 * comments, notification ids and number, two status fields and its list of image links.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Diary

data class HomeWork(
    val class_id: String,
    val comments: String,
    val date: String,
    val diary_status: Int,
    val image: List<Image>,
    val notification: String,
    val notification_id: String,
    val notification_no: String,
    val section_id: String,
    val status: String,
    val student_id: String,
    val subject: String,
    val title: String
)
