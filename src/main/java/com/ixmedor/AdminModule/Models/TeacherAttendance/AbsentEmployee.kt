/*
 * Immutable attendance entry for one employee, all fields Strings, with the same field names as
 * LeavedEmployee.
 */
package com.ixmedor.AdminModule.Models.TeacherAttendance

data class AbsentEmployee(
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
