/*
 * Response wrapper that pairs a list of TF questions with error, message and status codes.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.TrueFalse

data class TrueFalseList(
        val TF: List<TF>,
        val error: Int,
        val message: String,
        val status: Int
)
