/*
 * Holds one transaction row; credit, debit, balance and adjustment are Strings, so arithmetic
 * needs parsing them first.
 */
package com.ixmedor.AdminModule.Models.Transactions

data class Transaction(
    val adjustment: String,
    val balance: String,
    val credit: String,
    val date: String,
    val debit: String,
    val description: String,
    val father_name: String,
    val name: String,
    val picture: String,
    val student_id: String,
    val transaction_id: String
)
