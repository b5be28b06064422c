/*
 * Describes one session's fee as integer totals and remaining amount, paid status, due date,
 * months and per-category details.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.FeeTransactions

data class Fee(
    val due_date: String,
    val fee_detail: List<FeeDetail>,
    val month: List<String>,
    val paid_status: String,
    val remain_fee: Int,
    val session: String,
    val total_fee: Int
)
