/*
 * Holds one syllabus entry tying a chapter and topic to a subject, employee, dates, status and its
 * attached video links.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models.Syllabus

/**
 * Every field except video_link is a non-null String, so ids, dates and status stay as text rather
 * than parsed types.
 */
data class Syllabu(
    val chapter_id: String,
    val chapter_name: String,
    val date: String,
    val date_created: String,
    val employee_id: String,
    val listen: String,
    val status_id: String,
    val subject: String,
    val subject_id: String,
    val syllabus_id: String,
    val topic_id: String,
    val topic_name: String,
    val video_link: List<VideoLink>
)
