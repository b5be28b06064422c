/*
 * Groups the HomeWork entries recorded under one date string.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Daiarylist

data class DiaryDate(
    val date: String,
    val home_work: List<HomeWork>
)
