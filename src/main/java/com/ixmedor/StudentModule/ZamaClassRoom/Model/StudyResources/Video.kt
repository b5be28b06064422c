/*
 * Holds a video's links and status, both as plain strings.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources

data class Video(
    val links: String,
    val status: String
)
