/*
 * Click callback that delivers a tapped AttByDay Student and its position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.AttByDay.Student

interface onStudentClickListner {


    fun onStudentClickListner(students: Student, position : Int)

}
