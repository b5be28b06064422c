/*
 * Holds one diary response: homework grouped by date, submitted diary entries, and the error,
 * status, message and path fields.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Diary

data class DiaryList(
    val diary_dates: List<DiaryDate>,
    val error: Int,
    val message: String,
    val path: String,
    val status: Int,
    val submitted_diary: List<SubmittedDiary>
)
