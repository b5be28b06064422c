/*
 * Callback that receives a StudentApplications Student item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.StudentApplications.Student

interface onStudentApplicationClickListner {
    fun onStudentApplicationClickListner(student: Student, position: Int)
}
