/*
 * Fills a pending-student row with the student's name and roll number. The subject text comes from
 * the shared Teache_Constants.paper_Subject, so every row shows the same subject. Clicks pass the
 * student and the current adapterPosition to onPendingStudentsClickListner.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Papers.PendingStudent
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants

class StduentlistViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

    private var student_name: TextView?=null
    private var roll_number: TextView?=null
    private var subjects: TextView?=null

    fun initialize(pendingStudent: PendingStudent, action: onPendingStudentsClickListner){


        student_name = itemView.findViewById(R.id.student_name)
        roll_number = itemView.findViewById(R.id.roll_number)
        subjects = itemView.findViewById(R.id.subjects)


        student_name?.text = pendingStudent.name
        roll_number?.text = pendingStudent.rollnumber
        // This is read at each bind, so a change to paper_Subject shows only on rows bound after
        // it.
        subjects?.text = Teache_Constants.paper_Subject


        itemView.setOnClickListener {
            action.onPendingStudentsClickListner(pendingStudent,adapterPosition)
        }

    }
}
