/*
 * Pairs one answer text with a status string, as an entry in an MCQ's options list.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.MCQ

data class Option(
    val answer: String,
    val status: String
)
