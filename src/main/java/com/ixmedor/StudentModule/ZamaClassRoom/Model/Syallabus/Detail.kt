/*
 * Describes one syllabus topic with its chapter, subject, syllabus and date fields, plus separate
 * lists of its audio, image, text and video content.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Syallabus

data class Detail(
    val TopicAudios: List<TopicAudio>,
    val TopicImages: List<TopicImage>,
    val TopicText: List<TopicText>,
    val TopicVideos: List<TopicVideo>,
    val chapter_id: String,
    val chapter_name: String,
    val date: String,
    val listen: String,
    val subject: String,
    val subject_id: String,
    val syllabus_id: String,
    val topic_id: String,
    val topic_name: String
)
