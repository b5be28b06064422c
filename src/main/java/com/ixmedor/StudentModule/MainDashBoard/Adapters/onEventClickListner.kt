/*
 * Callback contract that receives a clicked Event together with its position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.StudentModule.MainDashBoard.Models.Events.Event

interface onEventClickListner {
    fun onItemClick(item: Event, position: Int)
}
