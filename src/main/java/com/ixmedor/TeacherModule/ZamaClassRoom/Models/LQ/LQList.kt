/*
 * Holds a list of LongQuest records with error, message and status codes.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models.LQ

data class LQList(
    val error: Int,
    val long_quest: List<LongQuest>,
    val message: String,
    val status: Int
)
