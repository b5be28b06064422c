/*
 * Holds one topic's media links, notes text and its chapter, subject and employee identifiers, all
 * as plain strings.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners

/**
 * Only status is a var, so it can change in place; equals and hashCode include it, so changing it
 * alters a Topic's hash while stored in hashed collections.
 */
data class Topic(
    val audios_link: String,
    val chapter_id: String,
    val chapter_name: String,
    val employee_id: String,
    val images_link: String,
    val notes_text: String,
    var status: Int,
    val subject: String,
    val subject_id: String,
    val topic_id: String,
    val topic_name: String,
    val video_link: String,
    val videos: String
)
