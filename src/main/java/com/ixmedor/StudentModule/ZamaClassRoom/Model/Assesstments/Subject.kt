/*
 * Holds one Subject record as sixteen String fields, marks and percentage included, so any numeric
 * use needs parsing first.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Assesstments

data class Subject(
    val `class`: String,
    val date_created: String,
    val id: String,
    val lq_marks: String,
    val objective_status: String,
    val obtained_marks: String,
    val pc_id: String,
    val percentage: String,
    val quiz: String,
    val sq_marks: String,
    val status: String,
    val student_id: String,
    val student_status: String,
    val subject: String,
    val subjective_status: String,
    val total_marks: String
)
