/*
 * Groups a topic's audio, image, note and video lists with error, message and status values, while
 * created_topic_video and subject_videos carry no specific element type.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources

data class TopicLecture(
    val Audio: List<Audio>,
    val Image: List<Image>,
    val Note: List<Note>,
    val Video: List<Video>,
    val created_topic_video: Any,
    val error: Int,
    val message: String,
    val status: Int,
    val subject_videos: List<Any>
)
