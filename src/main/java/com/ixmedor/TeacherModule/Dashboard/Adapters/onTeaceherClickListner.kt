/*
 * Click callback that delivers the tapped Teacher and its row position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.Teachers.Teacher

interface onTeaceherClickListner {

    fun onTeaceherClickListner(teacher: Teacher, position : Int)

}
