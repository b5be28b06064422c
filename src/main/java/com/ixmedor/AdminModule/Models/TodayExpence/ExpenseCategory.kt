/*
 * Names an expense category by id, with an associated user id.
 */
package com.ixmedor.AdminModule.Models.TodayExpence

data class ExpenseCategory(
    val id: String,
    val name: String,
    val user_id: String
)
