/*
 * Groups class, session and student-category lists with integer error and status codes and a
 * message.
 */
package com.ixmedor.AdminModule.Models.CampusClass

data class CampusClassess(
    val classes: List<Classe>,
    val error: Int,
    val message: String,
    val sessions: List<Session>,
    val status: Int,
    val student_categories: List<StudentCategory>
)
