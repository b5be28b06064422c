/*
 * Pairs an id with a subject string; Teacher holds a list of these.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.TeacherRatings

data class Subject(
    val id: String,
    val subject: String
)
