/*
 * Wraps a list of SQ questions with integer error and status codes and a message.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.ShortQuestions

data class ShortQuestions(
        val SQ: List<SQ>,
        val error: Int,
        val message: String,
        val status: Int
)
