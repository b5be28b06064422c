/*
 * Holds a single attendance entry with the student, date, class, section, session and shift.
 */
package com.ixmedor.AdminModule.Models.StudentAtt

/**
 * Only att_status is an Int; every other field, ids included, is a String.
 */
data class Attendance(
    val att_status: Int,
    val attendance_date: String,
    val attendance_record: String,
    val class_id: String,
    val day: String,
    val father_name: String,
    val id: String,
    val month: String,
    val name: String,
    val section_id: String,
    val session_id: String,
    val shift: String,
    val student_id: String,
    val user_id: String
)
