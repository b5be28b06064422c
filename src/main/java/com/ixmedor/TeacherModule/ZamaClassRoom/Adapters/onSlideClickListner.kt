/*
 * Callback receiving the tapped Slides item and its adapter position.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Slides

interface onSlideClickListner {
    fun onSlideClickListner(item: Slides, position: Int)

}
