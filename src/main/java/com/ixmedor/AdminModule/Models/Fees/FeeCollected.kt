/*
 * Holds one collected-fee record for a student: identifiers, class and session, parent and
 * guardian phone numbers, fee date, and paid and adjusted amounts, all as strings.
 */
package com.ixmedor.AdminModule.Models.Fees

/**
 * The `class` property is backticked because class is a Kotlin keyword.
 */
data class FeeCollected(
    val adjust_fee: String,
    val `class`: String,
    val class_id: String,
    val enrollment_no: String,
    val father_mobile: String,
    val father_name: String,
    val fee_date: String,
    val gurdian_mobile: String,
    val id: String,
    val mother_mobile: String,
    val name: String,
    val paid_fee: String,
    val reg_no: String,
    val session_id: String,
    val user_name: String
)
