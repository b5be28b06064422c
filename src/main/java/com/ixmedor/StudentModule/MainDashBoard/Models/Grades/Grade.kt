/*
 * Holds one grade entry; gpa and grade stay Strings, not numbers.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Grades

data class Grade(
    val desc: String,
    val end: String,
    val gpa: String,
    val grade: String,
    val start: String
)
