/*
 * Pairs a fee category name with its amount, held as an integer.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.FeeTransactions

data class FeeDetail(
    val category: String,
    val fees: Int
)
