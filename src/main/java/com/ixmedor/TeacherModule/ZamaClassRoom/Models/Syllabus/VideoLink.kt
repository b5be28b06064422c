/*
 * Pairs a link string with its status; Syllabu keeps a list of these.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models.Syllabus

data class VideoLink(
    val links: String,
    val status: String
)
