/*
 * Callback that receives a tapped AbsentEmployee, passed as student, with its list position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.TeacherAttendance.AbsentEmployee

interface onAbsentTeacherClickListner {
    public fun onAbsentTeacherClickListner(student: AbsentEmployee, position:Int )
}
