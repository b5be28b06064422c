/*
 * Callback that receives a LeavedStudent attendance item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.StudentAttendance.LeavedStudent

interface onLeaveStudentClickListner {
    fun onLeaveStudentClickListner(student: LeavedStudent, position: Int)
}
