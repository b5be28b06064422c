/*
 * Immutable pair of an id and a subject name, both strings.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin

data class Subject(
    val id: String,
    val subject: String
)
