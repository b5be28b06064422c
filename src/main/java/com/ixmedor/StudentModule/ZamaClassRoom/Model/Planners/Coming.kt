/*
 * Holds one entry of StudentPlanners.coming; unlike Previou, days_remain is an Int and subjects
 * holds Subject rather than SubjectX.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners

data class Coming(
    val chapter_id: String,
    val days_remain: Int,
    val form_time: String,
    val from_date: String,
    val plane_id: String,
    val priorty_flag: String,
    val purpose: String,
    val student_id: String,
    val subjects: List<Subject>,
    val time_per_day: String,
    val to_date: String,
    val to_time: String,
    val topic_id: String
)
