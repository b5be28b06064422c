/*
 * Pairs an allowance label with its amount, both kept as strings.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Transactions

data class Allowance(
    val allowance: String,
    val amount: String
)
