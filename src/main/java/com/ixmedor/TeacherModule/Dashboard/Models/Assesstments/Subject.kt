/*
 * Holds one subject's student counts as strings, with pass and fail figures as floats.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Assesstments

data class Subject(
    val absent: String,
    val fail_page: Float,
    val failed: String,
    val pass: String,
    val pass_page: Float,
    val present: String,
    val subject: String,
    val total_students: String
)
