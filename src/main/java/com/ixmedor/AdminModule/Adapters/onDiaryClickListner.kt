/*
 * Callback that receives a Diary.Student item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.Diary.Student

interface onDiaryClickListner {
    fun onDiaryClickListner(student: Student, position: Int)
}
