/*
 * Wraps the diary's per-date homework groups with error, message and status values.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Daiarylist

data class DiaryList(
    val diary_dates: List<DiaryDate>,
    val error: Int,
    val message: String,
    val status: Int
)
