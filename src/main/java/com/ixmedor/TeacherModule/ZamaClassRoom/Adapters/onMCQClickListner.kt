/*
 * Callback receiving the tapped Mcq item and its adapter position.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import com.ixmedor.TeacherModule.ZamaClassRoom.Models.MCQ.Mcq

interface onMCQClickListner {
    fun onMCQClickListner(item: Mcq, position: Int)

}
