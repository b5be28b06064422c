/*
 * Bundles a list of Grade with a message and integer error and status codes.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Grades

data class GradesSructure(
    val error: Int,
    val grade: List<Grade>,
    val message: String,
    val status: Int
)
