/*
 * Response model pairing error, message and status codes with a list of Teacher entries.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Teachers

data class TeachersList(
    val error: Int,
    val message: String,
    val status: Int,
    val teachers: List<Teacher>
)
