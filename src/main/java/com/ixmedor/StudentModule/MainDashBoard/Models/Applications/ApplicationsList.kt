/*
 * Response wrapper that pairs a list of Application records with error, message and status fields.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Applications

data class ApplicationsList(
    val applications: List<Application>,
    val error: Int,
    val message: String,
    val status: Int
)
