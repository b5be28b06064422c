/*
 * Holds one entry of StudentPlanners.previous; its fields mirror Coming, but days_remain is a
 * String and subjects holds SubjectX, so the two types cannot be swapped.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners

data class Previou(
    val chapter_id: String,
    val days_remain: String,
    val form_time: String,
    val from_date: String,
    val plane_id: String,
    val priorty_flag: String,
    val purpose: String,
    val student_id: String,
    val subjects: List<SubjectX>,
    val time_per_day: String,
    val to_date: String,
    val to_time: String,
    val topic_id: String
)
