/*
 * Binds one Student into a test-marks row. It looks up the serial, name and marks views, fills
 * them from the student, and sends each row tap to the listener with the marks EditText, the
 * student and the row's adapter position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Clases.Student

class StudentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var student_name :TextView?=null
    private var s_no:TextView?=null


    private var obtained_marks: EditText?=null


    fun initialize(student: Student,action: onStudentssClickListner){
        student_name=itemView.findViewById(R.id.student_name)
        s_no=itemView.findViewById(R.id.s_no)
        obtained_marks=itemView.findViewById(R.id.obtained_marks)

       itemView.setOnClickListener(View.OnClickListener {action.onStudentssClickListner(obtained_marks,student,adapterPosition) })

        s_no?.setText(student.enrollment_no)
        student_name?.setText(student.name)
        // When the student has no stored marks, 0 is shown only as a hint, not as entered text.
        if(student.Obtained_marks==null){
            obtained_marks?.setHint("0")
        }else{
            obtained_marks?.setText(student.Obtained_marks)
        }



    }


}
