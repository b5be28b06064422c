/*
 * Holds a student's class, section and session ids as strings.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Subjects

data class StudentDetail(
    val class_id: String,
    val section_id: String,
    val session_id: String
)
