/*
 * Binds one subject-attendance Student into a row. Each initialize call looks up the text views
 * and rounded image again, then writes the name, enrollment number and file number. It maps the
 * numeric status to a letter and a coloured background, and loads the picture with Glide, falling
 * back to dummy_profile when loading fails.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.ViewAttBySubjact.Student

class ViewBySubjectListlistViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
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



         // Status 1 gives P on the present cell, 2 or 3 both give L on the leave cell, and 0 gives
         // A on the absent cell. Any other value sets nothing, so a recycled row keeps the letter
         // and background of the student it showed before.
         if(student.status == 1 ) {
            attendance?.text = "P"
             attendance?.setBackgroundResource(R.drawable.att_present_cell )
        }else if (student.status == 3  || student.status == 2 ){
            attendance?.text = "L"
             attendance?.setBackgroundResource(R.drawable.att_leave_cell )
        }else if (student.status == 0 ){
            attendance?.text = "A"
             attendance?.setBackgroundResource(R.drawable.att_absent_cell )
        }

        Glide.with(itemView.context)
                .load(student.picture)
                .error(R.drawable.dummy_profile)
                .into(teacher_image!!)



    }

}
