/*
 * One choice in an MCQ: its answer text and status.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz

data class Option(
    val answer: String,
    val status: String
)
