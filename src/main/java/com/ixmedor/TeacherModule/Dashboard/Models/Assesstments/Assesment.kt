/*
 * Holds one class and section with its per-subject assessment results.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Assesstments

data class Assesment(
    val `class`: String,
    val section: String,
    val subjects: List<Subject>
)
