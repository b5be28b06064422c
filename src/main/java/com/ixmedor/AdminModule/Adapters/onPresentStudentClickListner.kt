/*
 * Callback that receives a PresentStudent attendance item with its Int list position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.StudentAttendance.PresentStudent

interface onPresentStudentClickListner {
    fun onPresentStudentClickListner(student: PresentStudent, position: Int)
}
