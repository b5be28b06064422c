/*
 * Callback receiving the tapped Blank item and its adapter position.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Blanks.Blank

interface onBlnksClickListner {
    fun onBlnksClickListner(item: Blank, position: Int)

}
