/*
 * Holds one teacher's fields plus nested lists of Rating and Subject values; TeachersList wraps a
 * list of these.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.TeacherRatings

data class Teacher(
    val address: String,
    val campus_id: String,
    val classes: String,
    val employee_image: String,
    val gender: String,
    val id: String,
    val name: String,
    val qualification: String,
    val rating: List<Rating>,
    val subjects: List<Subject>
)
