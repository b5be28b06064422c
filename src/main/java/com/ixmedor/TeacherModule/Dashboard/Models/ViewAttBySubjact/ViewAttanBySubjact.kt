package com.ixmedor.TeacherModule.Dashboard.Models.ViewAttBySubjact

/**
 * Response wrapper for attendance by subject; the subjects arrive in class_subjects.
 */
data class ViewAttanBySubjact(
    val class_subjects: List<ClassSubject>,  // List of class subjects
    val error: Int,                          // Error code
    val message: String,                     // Message describing the response
    val status: Int                          // Status code
)
