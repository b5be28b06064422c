/*
 * One student's remaining fee and family phone numbers; every field, even the fee, is a String.
 */
package com.ixmedor.AdminModule.Models.Dues

/**
 * Backticks allow the keyword class as a property name.
 */
data class Due(

    val `class`: String,
    val enrollment_no: String,
    val father_mobile: String,
    val father_name: String,
    val file_no: String,
    val gurdian_mobile: String,
    val mother_mobile: String,
    val name: String,
    val remain_fee: String,
    val section: String,
    val student_id: String
)
