/*
 * Sorts employees into present, absent and leaved lists beside an error code, message and status.
 */
package com.ixmedor.AdminModule.Models.TeacherAttendance

data class TeacherAttndance(
    val absent_employees: List<AbsentEmployee>,
    val error: Int,
    val leaved_employees: List<LeavedEmployee>,
    val message: String,
    val present_employees: List<PresentEmployee>,
    val status: Int
)
