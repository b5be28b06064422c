/*
 * Bundles integer error and status codes, a message and Transaction entries.
 */
package com.ixmedor.AdminModule.Models.SaTransactions

data class TeachersTransactions(
    val error: Int,
    val message: String,
    val status: Int,
    val transactions: List<Transaction>
)
