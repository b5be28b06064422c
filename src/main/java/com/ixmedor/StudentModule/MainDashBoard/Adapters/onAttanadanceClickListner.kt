/*
 * Callback reporting a tapped student attendance Day and its position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.StudentModule.MainDashBoard.Models.Attendance.Day

interface onAttanadanceClickListner {
    fun onItemClick(item : Day, position: Int)
}
