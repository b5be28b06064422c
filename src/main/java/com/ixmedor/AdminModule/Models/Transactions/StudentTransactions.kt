/*
 * Response holder pairing the error, message and status fields with a list of Transaction rows.
 */
package com.ixmedor.AdminModule.Models.Transactions

data class StudentTransactions(
    val error: Int,
    val message: String,
    val status: Int,
    val transactions: List<Transaction>
)
