/*
 * Wraps a list of subjects with error, message and status fields.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models.Subjests

data class SubjectsList(
    val error: Int,
    val message: String,
    val status: Int,
    val subjects: List<Subject>
)
