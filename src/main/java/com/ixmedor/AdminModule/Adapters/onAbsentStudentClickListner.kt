/*
 * Callback that receives a tapped AbsentStudent together with its list position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.StudentAttendance.AbsentStudent

interface onAbsentStudentClickListner {
    public fun onAbsentStudentClickListner(student: AbsentStudent, position:Int )
}
