/*
 * Callback that receives a LeavedEmployee attendance item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.TeacherAttendance.LeavedEmployee

interface onLeaveTeacherClickListner {
    fun onLeaveTeacherClickListner(student: LeavedEmployee, position: Int)
}
