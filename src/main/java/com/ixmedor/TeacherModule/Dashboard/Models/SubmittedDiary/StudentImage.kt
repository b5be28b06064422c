/*
 * Wraps a single image link listed under a diary comment's student images.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.SubmittedDiary

data class StudentImage(
    val Link: String
)
