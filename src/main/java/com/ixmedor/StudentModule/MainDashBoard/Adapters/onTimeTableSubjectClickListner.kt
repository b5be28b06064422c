/*
 * Callback contract that receives a clicked Subject together with its position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.StudentModule.MainDashBoard.Models.TimeTable.Subject

interface onTimeTableSubjectClickListner {
    fun onItemClick(subject: Subject, position: Int)
}
