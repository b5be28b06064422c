/*
 * Holds one employee payment record for a session; amounts, month and date are all Strings, so
 * arithmetic needs conversion first.
 */
package com.ixmedor.AdminModule.Models.SaTransactions

data class Transaction(
    val date: String,
    val description: String,
    val employee_id: String,
    val id: String,
    val month: String,
    val payment: String,
    val salary: String,
    val session_id: String,
    val total_allowance: String,
    val total_deduction: String,
    val user_id: String
)
