/*
 * Callback reporting a tapped Application item together with its list position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.StudentModule.MainDashBoard.Models.Applications.Application

interface onApplicationsClickListner {
    fun onItemClick(item : Application, position: Int)
}
