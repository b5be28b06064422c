/*
 * Holds one rating entry, and Teacher keeps a list of these; every field, even the rating value
 * itself, is a String except picture, which is typed Any.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.TeacherRatings

data class Rating(
    val employee_id: String,
    val enrollment_no: String,
    val father_name: String,
    val id: String,
    val name: String,
    val picture: Any,
    val rating: String,
    val remarks: String,
    val student_id: String
)
