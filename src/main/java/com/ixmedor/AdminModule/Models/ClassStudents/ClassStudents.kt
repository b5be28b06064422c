/*
 * Holds a response's error, message and status codes plus its students.
 */
package com.ixmedor.AdminModule.Models.ClassStudents

data class ClassStudents(
    val error: Int,
    val message: String,
    val status: Int,
    val students: List<Student>
)
