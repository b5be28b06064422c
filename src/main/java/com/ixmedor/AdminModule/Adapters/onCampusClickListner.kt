/*
 * Callback that receives a Campuse item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.Login.Campuse

interface onCampusClickListner {
    fun onCampusClickListner(student: Campuse, position: Int)
}
