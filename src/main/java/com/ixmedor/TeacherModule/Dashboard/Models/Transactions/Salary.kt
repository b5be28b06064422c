/*
 * Holds one salary record, nesting its allowance and deduction lists; every scalar field is a
 * string.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Transactions

data class Salary(
    val allowances: List<Allowance>,
    val date: String,
    val deductions: List<Deduction>,
    val description: String,
    val employee_id: String,
    val id: String,
    val month: String,
    val payment: String,
    val salary: String,
    val session_id: String,
    val total_allowance: String,
    val total_deduction: String,
    val user_id: String
)
