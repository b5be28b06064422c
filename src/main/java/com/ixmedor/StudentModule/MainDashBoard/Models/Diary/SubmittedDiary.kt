/*
 * Records one submitted diary entry with its title, images and date, its comments kept apart from
 * the teacher's comments, and comment, notification and student ids.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Diary

data class SubmittedDiary(
    val comment_id: String,
    val comments: String,
    val date: String,
    val images: List<ImageX>,
    val notification: String,
    val notification_id: String,
    val student_id: String,
    val teacher_comments: String,
    val title: String
)
