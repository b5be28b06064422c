/*
 * Holds the same nineteen string fields as LeavedStudent, but these are a separate type, so
 * neither can be passed where the other is expected.
 */
package com.ixmedor.AdminModule.Models.StudentAttendance

/**
 * Only picture is a var and can be reassigned after construction. Reassigning it changes equals
 * and hashCode, so an instance held in a HashSet or used as a map key can no longer be found.
 */
data class PresentStudent(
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
    var picture: String,
    val student_id: String
)
