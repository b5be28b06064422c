/*
 * Callback an adapter calls with a tapped Clases Student and its position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.Clases.Student

interface onSingleStudentClickListner {
    fun onSingleStudentClickListner(student : Student, position : Int)


}
