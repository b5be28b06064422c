/*
 * Wraps a list of Teacher values together with integer error and status fields, a message and an
 * image_url string.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.TeacherRatings

data class TeachersList(
    val error: Int,
    val image_url: String,
    val message: String,
    val status: Int,
    val teachers: List<Teacher>
)
