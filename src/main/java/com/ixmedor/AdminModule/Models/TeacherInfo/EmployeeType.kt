/*
 * Holds one employee type record: emp_type, id and user_id, all Strings.
 */
package com.ixmedor.AdminModule.Models.TeacherInfo

data class EmployeeType(
    val emp_type: String,
    val id: String,
    val user_id: String
)
