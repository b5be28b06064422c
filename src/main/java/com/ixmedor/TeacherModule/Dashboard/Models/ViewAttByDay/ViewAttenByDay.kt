/*
 * Top-level day result; class_students nests each section's Student list.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.ViewAttByDay

data class ViewAttenByDay(
    val class_students: List<ClassStudent>,
    val error: Int,
    val message: String,
    val status: Int
)
