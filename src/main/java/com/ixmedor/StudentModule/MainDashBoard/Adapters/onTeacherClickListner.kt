/*
 * Callback contract that receives a clicked Teacher, its position, and an extra string named
 * toString.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.StudentModule.MainDashBoard.Models.TeacherRatings.Teacher

interface onTeacherClickListner {
    fun onItemClick(teacher: Teacher, position: Int, toString: String)
}
