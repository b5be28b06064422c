/*
 * Records one payment's date and paid amount, both as strings, unlike the integer amounts in fee
 * records.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.FeeTransactions

data class Payment(
    val fee_date: String,
    val paid_fee: String
)
