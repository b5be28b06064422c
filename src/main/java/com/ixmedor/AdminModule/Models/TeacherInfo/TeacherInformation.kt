/*
 * Bundles employee types and titled employee groups with error, message and status.
 */
package com.ixmedor.AdminModule.Models.TeacherInfo

data class TeacherInformation(
    val employee_types: List<EmployeeType>,
    val employees: List<Employee>,
    val error: Int,
    val message: String,
    val status: Int
)
