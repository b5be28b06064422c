/*
 * Callback contract that receives a clicked Examination together with its position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.StudentModule.MainDashBoard.Models.Exams.Examination

interface onExamClickListner {
    fun onItemClick(item: Examination, position: Int)
}
