/*
 * Pairs a list of Blank items with error, status and message.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models.Blanks

data class BlanksList(
    val blanks: List<Blank>,
    val error: Int,
    val message: String,
    val status: Int
)
