/*
 * Wraps a list of School records together with integer error and status codes and a message.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.SchoolList

data class SchoolList(
    val error: Int,
    val message: String,
    val schools: List<School>,
    val status: Int
)
