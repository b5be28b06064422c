/*
 * Holds a response that pairs error, message and status codes with short questions.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models.SQ

data class SQList(
    val error: Int,
    val message: String,
    val short_quest: List<ShortQuest>,
    val status: Int
)
