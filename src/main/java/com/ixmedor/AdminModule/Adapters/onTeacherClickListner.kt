/*
 * Callback that receives a TeacherInfo Employee item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.TeacherInfo.Employee

interface onTeacherClickListner {
    fun onTeacherClickListner(employee: Employee, position: Int)
}
