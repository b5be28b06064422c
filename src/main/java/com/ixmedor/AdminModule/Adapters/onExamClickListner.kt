/*
 * Callback that receives an Exam item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.Exams.Exam

interface onExamClickListner {
    fun onExamClickListner(syllabu: Exam, position: Int)

}
