/*
 * Holds a list of LQ records with numeric error and status codes and a message.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.LongQuestions

data class LongQuestions(
    val LQ: List<LQ>,
    val error: Int,
    val message: String,
    val status: Int
)
