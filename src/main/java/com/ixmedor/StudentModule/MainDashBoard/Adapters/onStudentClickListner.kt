/*
 * Callback contract that receives a clicked StudentsData record together with its list position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.StudentModule.MainDashBoard.Models.Childrens.StudentsData

interface onStudentClickListner {
    fun onItemClick(studentsData: StudentsData, position: Int)
}
