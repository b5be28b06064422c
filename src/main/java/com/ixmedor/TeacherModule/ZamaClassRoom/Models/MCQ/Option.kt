/*
 * Pairs one answer text with a status string for an Mcq.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models.MCQ

data class Option(
        val answer: String,
        val status: String
)
