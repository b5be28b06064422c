/*
 * Pairs a list of Diary entries with the same error, message and status fields StudentAttendance
 * carries.
 */
package com.ixmedor.AdminModule.Models.StudentDiary

data class StudentDiary(
    val diary: List<Diary>,
    val error: Int,
    val message: String,
    val status: Int
)
