/*
 * Callback that receives a ClassStudents Student item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.ClassStudents.Student

interface onStudentBySubjectClickListner {
    fun onStudentBySubjectClickListner(student: Student, position: Int)
}
