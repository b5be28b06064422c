/*
 * Pairs a title with the list of EmployeeX entries grouped under it.
 */
package com.ixmedor.AdminModule.Models.TeacherInfo

data class Employee(
    val employees: List<EmployeeX>,
    val title: String
)
