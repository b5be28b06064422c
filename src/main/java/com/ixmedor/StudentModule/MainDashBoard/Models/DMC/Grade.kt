/*
 * Immutable grade entry whose gpa, start and end values are all held as strings, so any numeric
 * comparison needs parsing first.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.DMC

data class Grade(
    val desc: String,
    val end: String,
    val gpa: String,
    val grade: String,
    val start: String
)
