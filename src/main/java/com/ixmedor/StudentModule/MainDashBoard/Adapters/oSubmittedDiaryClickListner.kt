/*
 * Callback reporting a tapped submitted-diary entry together with its list position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.StudentModule.MainDashBoard.Models.Diary.SubmittedDiary

interface oSubmittedDiaryClickListner {
    fun onItemClick(submittedDiary : SubmittedDiary, position: Int)
}
