/*
 * Describes one topic with its chapter, subject and employee ids, notes text and media links, all
 * as strings.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects

/**
 * Only status is mutable, and changing it alters equality and hashing for this data class
 * instance.
 */
data class Topic(
    val audios_link: String,
    val chapter_id: String,
    val chapter_name: String,
    val employee_id: String,
    val images_link: String,
    val notes_text: String,
    val subject: String,
    val subject_id: String,
    val topic_id: String,
    var status: String,
    val topic_name: String,
    val video_link: String,
    val videos: String
)
