/*
 * Wraps the assessment list together with error, message and status response fields.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Assesstments

data class AssesstmentsList(
    val assesment: List<Assesment>,
    val error: Int,
    val message: String,
    val status: Int
)
