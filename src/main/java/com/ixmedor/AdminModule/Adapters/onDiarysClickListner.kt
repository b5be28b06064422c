/*
 * Callback that receives a StudentDiary Diary item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.StudentDiary.Diary

interface onDiarysClickListner {
    fun onDiarysClickListner(syllabu: Diary, position: Int)

}
