/*
 * Models one submitted diary entry, pairing class, section, subject, student and notification
 * identifiers with teacher and student comment text and attached student images.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.SubmittedDiary

/**
 * Every property is a non-null String except student_images; the class property is quoted because
 * class is a reserved Kotlin keyword.
 */
data class Comment(
    val `class`: String,
    val class_id: String,
    val comment_id: String,
    val comments: String,
    val date: String,
    val image: String,
    val name: String,
    val notification: String,
    val notification_id: String,
    val notification_no: String,
    val section: String,
    val section_id: String,
    val status: String,
    val student_comments: String,
    val student_id: String,
    val student_images: List<StudentImage>,
    val subject: String,
    val teacher_comments: String,
    val title: String
)
