/*
 * Wraps a single attendance date as text, with no parsing or checks.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo

data class Attendance(
    val attendance_date: String
)
