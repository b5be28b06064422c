/*
 * Binds one day-attendance Student into a row. Each initialize call looks up the views again and
 * fills the name, enrollment and file labels. It then shows the attendance string, picks a
 * background to match it, and loads the picture through Glide, with dummy_profile shown on error.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.ViewAttByDay.Student

class ViewStudentListlistViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var student_name : TextView? = null
    private var enrollment_number : TextView? = null
    private var file_number : TextView? = null
    private var attendance : TextView? = null
    private var teacher_image : RoundedImageView? = null


    fun initialize( student: Student){


        student_name = itemView.findViewById(R.id.student_name)
        attendance = itemView.findViewById(R.id.attendance)
        enrollment_number = itemView.findViewById(R.id.enrollment_number)
        file_number = itemView.findViewById(R.id.file_number)
        teacher_image = itemView.findViewById(R.id.teacher_image)




        student_name?.text = student.name
        enrollment_number?.text  = "Enrollment No: ${student.enrollment_no}"
        file_number?.text  = "File No: ${student.file_no}"



        // The text is set before the when, so a value other than P, A or L still appears, but its
        // background is not changed and it keeps the one from the recycled row. Matching is
        // case-sensitive, so a lowercase "p" falls through as well.
        attendance?.text = student.attendance
        when (student.attendance) {
            "P" -> {

                attendance?.text = student.attendance
                attendance?.setBackgroundResource(R.drawable.att_present_cell)
            }
            "A" -> {

                attendance?.text = student.attendance
                attendance?.setBackgroundResource(R.drawable.att_absent_cell) }
            "L" -> {

                attendance?.text = student.attendance
                attendance?.setBackgroundResource(R.drawable.att_leave_cell) }
        }

        Glide.with(itemView.context)
                .load(student.picture)
                .error(R.drawable.dummy_profile)
                .into(teacher_image!!)



    }

}
