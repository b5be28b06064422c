/*
 * Pairs the list of Chap entries with error, status and message.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models.ChaptersTopics

data class ChaptersList(
    val Chap: List<Chap>,
    val error: Int,
    val message: String,
    val status: Int
)
