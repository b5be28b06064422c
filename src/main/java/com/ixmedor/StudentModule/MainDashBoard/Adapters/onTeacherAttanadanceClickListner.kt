/*
 * Callback contract that receives a clicked Day together with its position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.TeacherAttendance.Day

interface onTeacherAttanadanceClickListner {
    fun onItemClick(item: Day, position: Int)
}
