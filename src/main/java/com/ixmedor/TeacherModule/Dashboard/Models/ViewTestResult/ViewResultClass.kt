package com.ixmedor.TeacherModule.Dashboard.Models.ViewTestResult

/**
 * Response wrapper whose students list holds the result rows.
 */
data class ViewResultClass(
    val error: Int,               // Error code
    val message: String,          // Message describing the response
    val status: Int,              // Status code
    val students: List<Student>   // List of students with their data
)
