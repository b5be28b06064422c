/*
 * Holds one expense category: its id, name and owning user id.
 */
package com.ixmedor.AdminModule.Models.MonthlyExpences

data class ExpenseCategory(
    val id: String,
    val name: String,
    val user_id: String
)
