/*
 * Callback reporting a tapped item as an Int value plus its position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

interface onDashboardClickListner {
    fun onItemClick(item : Int, position: Int)
}
