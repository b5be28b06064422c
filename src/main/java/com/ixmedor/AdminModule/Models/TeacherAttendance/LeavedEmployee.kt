/*
 * A separate type whose fields match AbsentEmployee exactly, so converting between the two means
 * copying each field.
 */
package com.ixmedor.AdminModule.Models.TeacherAttendance

data class LeavedEmployee(
    val attendance_date: String,
    val attendance_record: String,
    val cell_no: String,
    val emp_type: String,
    val employee_id: String,
    val id: String,
    val name: String,
    val type_id: String,
    val user_id: String
)
