/*
 * Holds fee dashboard figures with status codes. The amounts are strings except adjust_fee and
 * today_collection, which are Ints; today_collection alone can be reassigned after construction.
 */
package com.ixmedor.AdminModule.Models.FeeDashborad

data class FeeDashboard(
    val adjust_fee: Int,
    val error: Int,
    val message: String,
    val monthly_collection: String,
    val remain_fee: String,
    val status: Int,
    var today_collection: Int,
    val total_remain: String,
    val withdrawal_remain: String
)
