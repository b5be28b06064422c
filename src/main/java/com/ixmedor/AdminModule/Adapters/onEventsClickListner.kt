/*
 * Callback that receives an Event item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.Events.Event

interface onEventsClickListner {
    fun onEventsClickListner(event: Event, position: Int)

}
