/*
 * Bundles a response's codes and message with expense categories and monthly expenses.
 */
package com.ixmedor.AdminModule.Models.MonthlyExpences

data class MonthlyExpences(
    val error: Int,
    val expense_categories: List<ExpenseCategory>,
    val message: String,
    val monthlyexpenses: List<Monthlyexpense>,
    val status: Int
)
