/*
 * Callback receiving the tapped LongQuest item and its adapter position.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import com.ixmedor.TeacherModule.ZamaClassRoom.Models.LQ.LongQuest

interface onLQClickListner {
    fun onLQClickListner(item: LongQuest, position: Int)

}
