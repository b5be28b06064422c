/*
 * Callback contract that receives a clicked Grade together with its position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.StudentModule.MainDashBoard.Models.Grades.Grade

interface onGradeClickListner {
    fun onGradeClickListner(item: Grade, position: Int)
}
