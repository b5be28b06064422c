package com.ixmedor.TeacherModule.Dashboard.Models.Papers

/**
 * Represents a grade entry.
 * 
 * @property desc Description of the grade.
 * @property end End of the grade's range.
 * @property gpa GPA value for this grade.
 * @property grade Grade label.
 * @property start Start of the grade's range.
 */
data class Grade(
    val desc: String,
    val end: String,
    val gpa: String,
    val grade: String,
    val start: String
)
