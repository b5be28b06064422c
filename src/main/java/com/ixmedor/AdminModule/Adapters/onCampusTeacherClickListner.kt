/*
 * Callback set for an Employee item and its position, with three separate handlers: a general one,
 * a joining-time one and a leaving-time one.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.CampusTeachers.Employee

interface onCampusTeacherClickListner {
    fun onCampusTeacherClickListner(classStudent: Employee, position: Int)
    fun onJoinigTimeClickListner(classStudent: Employee, position: Int)
    fun onLeavingTimeClickListner(classStudent: Employee, position: Int)

}
