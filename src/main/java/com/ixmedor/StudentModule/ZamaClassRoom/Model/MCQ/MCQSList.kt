package com.ixmedor.StudentModule.ZamaClassRoom.Model.MCQ

/**
 * Represents a list of multiple choice questions.
 */
data class MCQSList(
    val MCQ: List<MCQ>,
    val error: Int,
    val message: String,
    val status: Int
)
