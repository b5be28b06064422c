/*
 * Callback that receives a StudentAtt Attendance item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.StudentAtt.Attendance

interface onStudentAttClickListner {
    fun onStudentAttClickListner(syllabu: Attendance, position: Int)

}
