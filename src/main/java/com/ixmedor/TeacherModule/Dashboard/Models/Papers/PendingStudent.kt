package com.ixmedor.TeacherModule.Dashboard.Models.Papers

/**
 * Represents a pending student.
 * 
 * @property `class` Class name.
 * @property class_id Class identifier.
 * @property enrollment_no Student enrollment number.
 * @property father_name Father's name.
 * @property id Identifier.
 * @property name Student name.
 * @property picture Student picture.
 * @property rollnumber Student roll number.
 * @property section Section name.
 * @property section_id Section identifier.
 * @property session Session name.
 * @property session_id Session identifier.
 */
data class PendingStudent(
    val `class`: String,
    val class_id: String,
    val enrollment_no: String,
    val father_name: String,
    val id: String,
    val name: String,
    val picture: String,
    val rollnumber: String,
    val section: String,
    val section_id: String,
    val session: String,
    val session_id: String
)
