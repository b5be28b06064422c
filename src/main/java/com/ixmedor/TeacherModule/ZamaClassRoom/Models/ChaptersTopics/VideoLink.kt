/*
 * Pairs a links string, which stays mutable, with a read-only status.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models.ChaptersTopics

data class VideoLink(
    var links: String,
    val status: String
)
