/*
 * Holds one attendance result as separate lists of present, absent and leaved students, plus
 * error, status and message values.
 */
package com.ixmedor.AdminModule.Models.StudentAttendance

data class StudentAttendance(
    val absent_students: List<AbsentStudent>,
    val error: Int,
    val leaved_students: List<LeavedStudent>,
    val message: String,
    val present_students: List<PresentStudent>,
    val status: Int
)
