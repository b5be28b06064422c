/*
 * Click callback that hands over the tapped Exam and its row position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.Exams.Exam

interface onExamClickListner {
    fun onExamClickListner(exam: Exam, position : Int)
}
