/*
 * Wraps a list of Application records with error, message and status codes.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Applications

data class ApplicationsList(
    val applications: List<Application>,
    val error: Int,
    val message: String,
    val status: Int
)
