/*
 * Binds one TddBySubject Student to an attendance row. The row shows the name, enrollment and file
 * numbers as prefixed text, and a one-letter badge chosen from status. The picture is loaded
 * through Glide. View fields are found again on each initialize call. A click reports the student
 * and adapterPosition to onStudentBySubjectClickListner.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.TddBySubject.Student

class StudentBySubjectListlistViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

    private var student_name: TextView?=null
    private var enrollment_number: TextView?=null
    private var attendance: TextView?=null
    private var file_number: TextView?=null
    private var teacher_image: RoundedImageView?=null


    fun UpdateStudentsList(students: List<Student>){

    }

    fun initialize(student: Student, action: onStudentBySubjectClickListner){

        student_name = itemView.findViewById(R.id.student_name)
        attendance = itemView.findViewById(R.id.attendance)
        enrollment_number = itemView.findViewById(R.id.enrollment_number)
        file_number = itemView.findViewById(R.id.file_number)
        teacher_image = itemView.findViewById(R.id.teacher_image)


        student_name?.text = student.name
        // Plain string concatenation, so enrollment_no 42 shows as "Enrollment No: 42"; the file
        // number below works the same way.
        enrollment_number?.text = "Enrollment No: "+student.enrollment_no
        file_number?.text = "File No: "+student.file_no


        // status: 1 present, 2/3 leave, 0 absent
        if(student.status==1){

            // A status outside 0 to 3 matches no branch, so the badge keeps the text and
            // background from the holder's previous bind.
            attendance?.text = "P"
            attendance?.setBackgroundResource(R.drawable.att_present_cell)

        }else if(student.status==3 || student.status==2){

            attendance?.text = "L"
            attendance?.setBackgroundResource(R.drawable.att_leave_cell)

        }else if(student.status==0){

            attendance?.text = "A"
            attendance?.setBackgroundResource(R.drawable.att_absent_cell)

        }

        // If loading fails, dummy_profile is shown; the !! throws if the inflated layout has no
        // teacher_image view.
        Glide.with(itemView.context).load(student.picture).error(R.drawable.dummy_profile).into(teacher_image!!)


        itemView.setOnClickListener {
            action.onStudentBySubjectClickListner(student,adapterPosition)
        }


    }

}
