/*
 * Response wrapper with error, message and status fields, plus expense categories and expense
 * records.
 */
package com.ixmedor.AdminModule.Models.TodayExpence

data class TodayExpences(
    val error: Int,
    val expense_categories: List<ExpenseCategory>,
    val message: String,
    val status: Int,
    val todayexpenses: List<Todayexpense>
)
