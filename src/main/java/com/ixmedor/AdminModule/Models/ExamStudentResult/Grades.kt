/*
 * Immutable value holder for seven string fields, compared and copied by value.
 */
package com.ixmedor.AdminModule.Models.ExamStudentResult

data class Grades(
    val A1: String,
    val A: String,
    val B: String,
    val C: String,
    val D: String,
    val E: String,
    val F: String
)
