/*
 * Immutable aggregate nesting classes, dashboard, employee data and Setting alongside integer
 * error and status codes.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin

data class TeacherLoginInfo(
    val barcode: String,
    val classes: List<Classe>,
    val emp_dashboard: EmpDashboard,
    val employee_data: EmployeeData,
    val error: Int,
    val message: String,
    val setting: Setting,
    val status: Int
)
