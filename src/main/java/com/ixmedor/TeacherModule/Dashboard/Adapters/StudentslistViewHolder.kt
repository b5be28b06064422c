/*
 * Binds one Student into a selectable list row that shows the name, enrollment number and file
 * number, with a CheckBox ticked only when the student's status is 1.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Clases.Student

class StudentslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

private var student_name:TextView?=null
    private var checked: CheckBox? = null
    private var enrollment_number:TextView?=null
    private  var file_number: TextView?=null


    fun initialize(student: Student, action: onStudentsClickListner){
        student_name=itemView.findViewById(R.id.student_name)
        checked=itemView.findViewById(R.id.checked)
        enrollment_number=itemView.findViewById(R.id.enrollment_number)
        file_number=itemView.findViewById(R.id.file_number)

        // Any status other than 1, including 0, leaves the box unticked.
        checked?.isChecked=student.status==1
        student_name?.setText(student.name)
        enrollment_number?.setText("Enrollment No: "+student.enrollment_no)
        file_number?.setText("File No: "+student.file_no)

        itemView.setOnClickListener(View.OnClickListener { action.onStudentsClickListner(student,adapterPosition) })
        // A tap on the CheckBox sends the same callback as a tap on the row, so the listener gets
        // one kind of event either way. The CheckBox toggles itself before its click listener
        // runs.
        checked?.setOnClickListener(View.OnClickListener { action.onStudentsClickListner(student,adapterPosition) })



    }
}
