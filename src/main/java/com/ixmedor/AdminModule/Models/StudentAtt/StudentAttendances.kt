/*
 * Wraps a list of Attendance entries together with error, message and status fields.
 */
package com.ixmedor.AdminModule.Models.StudentAtt

data class StudentAttendances(
    val attendance: List<Attendance>,
    val error: Int,
    val message: String,
    val status: Int
)
