/*
 * Callback that receives a StudentInfo Student item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.StudentInfo.Student

interface onStudentClickListner {
    fun onStudentClickListner(student: Student, position: Int)
}
