/*
 * Immutable record of one exam; every field, numeric-looking ones included, is a String, so
 * nothing is parsed here.
 */
package com.ixmedor.AdminModule.Models.Select_Session_Exam

data class Exam_Session(
    val id:String,
    val campus_id:String,
    val session_id:String,
    val exam_name:String,
    val exam_date:String,
    val result_date:String,
    val passing_page:String,
    val working_days:String,
    val agg_percent:String,
    val user_id:String,
    val session:String
)
