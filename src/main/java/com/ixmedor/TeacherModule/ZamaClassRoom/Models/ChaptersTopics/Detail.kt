/*
 * One topic with ids and name, holding a VideoLink list and a separate videos String.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models.ChaptersTopics

data class Detail(
    val chapter_id: String,
    val employee_id: String,
    val subject_id: String,
    val topic_id: String,
    val topic_name: String,
    val video_link: List<VideoLink>,
    val videos: String
)
