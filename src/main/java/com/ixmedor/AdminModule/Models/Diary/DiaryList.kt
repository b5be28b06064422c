/*
 * Pairs error, message and status codes with a list of diary Student entries.
 */
package com.ixmedor.AdminModule.Models.Diary

data class DiaryList(
    val error: Int,
    val message: String,
    val status: Int,
    val students: List<Student>
)
