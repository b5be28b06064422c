/*
 * Wraps per-class student lists together with error, message and status response fields.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.AttByDay

data class AttendaceByDay(
    val class_students: List<ClassStudent>,
    val error: Int,
    val message: String,
    val status: Int
)
