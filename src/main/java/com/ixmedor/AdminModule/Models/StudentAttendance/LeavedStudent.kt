/*
 * Holds one student's attendance entry, with class, section, session and parent contact details,
 * all kept as read-only strings and not parsed.
 */
package com.ixmedor.AdminModule.Models.StudentAttendance

/**
 * As a data class, equals, hashCode and copy use all nineteen properties. The property named class
 * needs backticks because class is a Kotlin keyword.
 */
data class LeavedStudent(
    val attendance_date: String,
    val attendance_record: String,
    val `class`: String,
    val class_id: String,
    val enrollment_no: String,
    val father_mobile: String,
    val father_name: String,
    val gurdian_mobile: String,
    val id: String,
    val file_no: String,
    val mother_mobile: String,
    val name: String,
    val reg_no: String,
    val section: String,
    val section_id: String,
    val session_id: String,
    val shift: String,
    val picture: String,
    val student_id: String
)
