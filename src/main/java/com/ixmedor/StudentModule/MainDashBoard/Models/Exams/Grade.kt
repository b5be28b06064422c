/*
 * Pairs a grade and gpa with start, end and desc Strings.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Exams

data class Grade(
    val desc: String,
    val end: String,
    val gpa: String,
    val grade: String,
    val start: String
)
