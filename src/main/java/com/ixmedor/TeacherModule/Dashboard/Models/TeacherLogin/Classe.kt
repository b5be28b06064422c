/*
 * Holds one class and section with their ids and a Subject list; the backticks let the keyword
 * class name a field.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin

data class Classe(
    val `class`: String,
    val class_id: String,
    val id: String,
    val section: String,
    val subjects: List<Subject>,
    val user_id: String
)
