/*
 * Callback receiving the tapped TrueFalse item and its adapter position.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import com.ixmedor.TeacherModule.ZamaClassRoom.Models.TrueFalse.TrueFalse

interface onTFClickListner {
    fun onTFClickListner(item: TrueFalse, position: Int)

}
