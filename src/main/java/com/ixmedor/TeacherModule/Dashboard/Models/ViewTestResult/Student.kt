package com.ixmedor.TeacherModule.Dashboard.Models.ViewTestResult

/**
 * One student's test result row. Every field is a string, so the marks need parsing before any
 * arithmetic.
 */
data class Student(
    val date: String,
    val father_name: String,       // Student's father's name
    val gender: String,            // Student's gender
    val id: String,
    val name: String,              // Name of the student
    val obtained_marks: String,    // Marks obtained by the student
    val picture: String,           // Student's picture
    val student_id: String,        // Student identifier
    val subject_id: String,        // Subject identifier
    val title: String,
    val total_marks: String        // Total marks
)
