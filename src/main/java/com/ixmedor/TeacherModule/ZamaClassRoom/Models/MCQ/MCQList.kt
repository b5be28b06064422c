/*
 * Wraps a list of Mcq entries with error, message and status codes.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models.MCQ

data class MCQList(
        val error: Int,
        val mcqs: List<Mcq>,
        val message: String,
        val status: Int
)
