/*
 * Holds one diary entry's title, subject, comments, date and images for a class section; here
 * status is a read-only String.
 */
package com.ixmedor.AdminModule.Models.Diary

data class Student(
    val `class`: String,
    val class_id: String,
    val comments: String,
    val date: String,
    val image: List<Image>,
    val notification: String,
    val notification_id: String,
    val notification_no: String,
    val section: String,
    val section_id: String,
    val status: String,
    val student_id: String,
    val subject: String,
    val title: String
)
