/*
 * Holds six dashboard figures, each kept as a String rather than a number.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo

data class Dashboard(
    val dues: String,
    val thismonthatten: String,
    val thismonthpaid: String,
    val total_applications: String,
    val total_exams: String,
    val total_suggestions: String
)
