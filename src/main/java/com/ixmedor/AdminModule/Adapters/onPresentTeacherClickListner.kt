/*
 * Callback that receives a PresentEmployee attendance item with its Int list position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.TeacherAttendance.PresentEmployee

interface onPresentTeacherClickListner {
    fun onPresentTeacherClickListner(student: PresentEmployee, position: Int)
}
