/*
 * Groups a list of class subjects with error, message and status values.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.TddBySubject

data class AttendanceBySubject(
    val class_subjects: List<ClassSubject>,
    val error: Int,
    val message: String,
    val status: Int
)
