/*
 * Holds a response's error and status codes, message and student list.
 */
package com.ixmedor.AdminModule.Models.MaleStd

data class MaleStudents(
    val error: Int,
    val message: String,
    val status: Int,
    val students: List<Student>
)
