/*
 * Groups the diary comments with integer error and status codes and a message string.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.SubmittedDiary

data class StudentList(
    val comments: List<Comment>,
    val error: Int,
    val message: String,
    val status: Int
)
