/*
 * Callback that receives a Due item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.Dues.Due

interface onDueClickListner {
    fun onDueClickListner(due: Due, position: Int)

}
