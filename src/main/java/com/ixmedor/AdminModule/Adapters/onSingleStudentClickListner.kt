/*
 * Callback that receives a TotalStudents Student, its Int position and that row's RoundedImageView
 * for the student image.
 */
package com.ixmedor.AdminModule.Adapters

import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.AdminModule.Models.TotalStudents.Student

interface onSingleStudentClickListner {
    fun onSingleStudentClickListner(student: Student, position: Int,student_image:RoundedImageView)

}
