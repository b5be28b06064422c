/*
 * Holds one present employee's attendance entry; all nine fields, dates and ids included, stay
 * plain Strings.
 */
package com.ixmedor.AdminModule.Models.TeacherAttendance

data class PresentEmployee(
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
