/*
 * Callback a teacher row calls with the tapped EmployeeX and its adapter position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.TeacherInfo.EmployeeX

interface oTeacherClickListner {
    public fun oTeacherClickListner(employeeX: EmployeeX, position:Int )
}
