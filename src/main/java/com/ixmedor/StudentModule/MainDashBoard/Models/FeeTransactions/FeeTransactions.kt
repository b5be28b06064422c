/*
 * Bundles a list of fee records and a list of payments with status, error and message values.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.FeeTransactions

data class FeeTransactions(
    val error: Int,
    val fees: List<Fee>,
    val message: String,
    val payment: List<Payment>,
    val status: Int
)
