/*
 * Wraps a list of QUIZES entries with integer error and status codes and a message.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Quizeslist

data class QuizesList(
        val QUIZES: List<QUIZES>,
        val error: Int,
        val message: String,
        val status: Int
)
