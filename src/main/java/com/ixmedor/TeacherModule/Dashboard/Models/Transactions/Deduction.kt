/*
 * Pairs a deduction label with its amount, both kept as strings.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Transactions

data class Deduction(
    val amount: String,
    val deduction: String
)
