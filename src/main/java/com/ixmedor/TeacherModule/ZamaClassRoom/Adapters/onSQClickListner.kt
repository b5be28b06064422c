/*
 * Callback receiving the tapped ShortQuest item and its adapter position.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import com.ixmedor.TeacherModule.ZamaClassRoom.Models.SQ.ShortQuest

interface onSQClickListner {
    fun onSQClickListner(item: ShortQuest, position: Int)

}
