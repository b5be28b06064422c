/*
 * Click callback that delivers a Clases Student and its row position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.Clases.Student

interface onStudentsClickListner {
    fun onStudentsClickListner(student : Student, position : Int)


}
