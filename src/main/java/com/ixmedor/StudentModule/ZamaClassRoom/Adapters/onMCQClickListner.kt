/*
 * Callback receiving a tapped MCQ item and its list position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import com.ixmedor.StudentModule.ZamaClassRoom.Model.MCQ.MCQ

public interface onMCQClickListner {
    fun onItemClick(mcq: MCQ, position: Int)
}
