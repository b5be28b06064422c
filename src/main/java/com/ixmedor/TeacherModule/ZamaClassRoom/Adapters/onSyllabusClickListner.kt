/*
 * Callback receiving the tapped Syllabu item and its adapter position.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Syllabus.Syllabu

interface onSyllabusClickListner {
    fun onSyllabusClickListner(item: Syllabu, position: Int)

}
