/*
 * Response wrapper pairing error, message and status codes with a list of TrueFalse questions.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models.TrueFalse

data class TrueFalseList(
    val error: Int,
    val message: String,
    val status: Int,
    val true_false: List<TrueFalse>
)
