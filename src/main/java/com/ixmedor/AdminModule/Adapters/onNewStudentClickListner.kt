/*
 * Callback that receives a NewAdmission Student item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.NewAdmission.Student

interface onNewStudentClickListner {
    fun onNewStudentClickListner(student: Student, position: Int)
}
