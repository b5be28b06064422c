/*
 * Pairs a list of Employee values with integer error and status codes and a message string.
 */
package com.ixmedor.AdminModule.Models.CampusTeachers

data class CampusTeachers(
    val employees: List<Employee>,
    val error: Int,
    val message: String,
    val status: Int
)
