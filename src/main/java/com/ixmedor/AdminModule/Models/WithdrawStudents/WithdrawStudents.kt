/*
 * Same error, message and status fields as TotalStudents, here carrying this package's Student
 * list.
 */
package com.ixmedor.AdminModule.Models.WithdrawStudents

data class WithdrawStudents(
    val error: Int,
    val message: String,
    val status: Int,
    val students: List<Student>
)
