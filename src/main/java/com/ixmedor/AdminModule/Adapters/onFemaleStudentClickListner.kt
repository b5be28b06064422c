/*
 * Callback that receives a FemaleStudents Student item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.FemaleStudents.Student

interface onFemaleStudentClickListner {
    fun onFemaleStudentClickListner(student: Student, position: Int)
}
