/*
 * Holds video links and a status, both kept as strings.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Syallabus

data class TopicVideo(
    val links: String,
    val status: String
)
