/*
 * Holds one monthly expense, with every field, amount and datetime included, kept as a String.
 */
package com.ixmedor.AdminModule.Models.MonthlyExpences

data class Monthlyexpense(
    val amount: String,
    val bank_id: String,
    val campus_id: String,
    val datetime: String,
    val description: String,
    val expense_category_id: String,
    val id: String,
    val name: String,
    val user_id: String
)
