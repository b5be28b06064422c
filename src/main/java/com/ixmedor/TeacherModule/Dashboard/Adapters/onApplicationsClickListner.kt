/*
 * Click callback that delivers the chosen Application and its list position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.Applications.Application

interface onApplicationsClickListner {

    fun onItemClick(item : Application, position : Int)


}
