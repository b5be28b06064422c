/*
 * One expense record; amount and datetime are plain strings that need parsing before arithmetic or
 * ordering.
 */
package com.ixmedor.AdminModule.Models.TodayExpence

data class Todayexpense(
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
