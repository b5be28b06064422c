/*
 * Callback contract that receives a clicked Position together with its index.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.StudentModule.MainDashBoard.Models.Position.Position

interface onPositionClickListner {
    fun onPositionClickListner(item: Position, position: Int)
}
