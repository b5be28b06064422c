/*
 * Immutable record of one rating with remarks, student and employee ids, all as Strings.
 */
package com.ixmedor.AdminModule.Models.TBiodata

data class Rating(
    val employee_id: String,
    val enrollment_no: String,
    val father_name: String,
    val id: String,
    val name: String,
    val picture: String,
    val rating: String,
    val remarks: String,
    val student_id: String
)
