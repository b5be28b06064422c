/*
 * Holds one date string with the homework items listed under it.
 */
package io.rentatec.project.sectionedrecyclerview.data

import com.ixmedor.StudentModule.MainDashBoard.Models.Diary.HomeWork

data class DiaryHeaderSection(
    val Date: String,
    val items: List<HomeWork>
)
