/*
 * Bundles advance and salary lists with integer error and status codes and a message.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Transactions

data class SaleryTransactions(
    val advance: List<Advance>,
    val error: Int,
    val message: String,
    val salary: List<Salary>,
    val status: Int
)
