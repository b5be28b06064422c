/*
 * Holds one advance entry, with every field kept as a plain string.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Transactions

data class Advance(
    val amount: String,
    val date: String,
    val description: String,
    val remain: String
)
