/*
 * Callback that receives a Studentscounts Student item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.Studentscounts.Student

interface onStudentCountsClickListner {
    fun onStudentCountsClickListner(students: Student, position: Int)
}
