/*
 * Groups the homework entries that fall under one date string.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Diary

data class DiaryDate(
    val date: String,
    val home_work: List<HomeWork>
)
