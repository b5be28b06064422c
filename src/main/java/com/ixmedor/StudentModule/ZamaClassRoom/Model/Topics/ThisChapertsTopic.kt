/*
 * Holds one topic's name, notes text, media links and IDs, all typed as non-null Strings, the ID
 * fields included.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Topics

data class ThisChapertsTopic(
    val audios_link: String,
    val chapter_id: String,
    val employee_id: String,
    val images_link: String,
    val notes_text: String,
    val subject_id: String,
    val topic_id: String,
    val topic_name: String,
    val video_link: String,
    val videos: String
)
