package com.ixmedor.TeacherModule.Dashboard.Models.Papers

/**
 * Papers list response with grades and subjects.
 * 
 * @property error Error code.
 * @property grades List of grades.
 * @property message Response message.
 * @property status Status code.
 * @property subjects List of subjects.
 */
data class PapersList(
    val error: Int,
    val grades: List<Grade>,
    val message: String,
    val status: Int,
    val subjects: List<Subject>
)
