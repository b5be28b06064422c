/*
 * Binds one timetable period: subject, teacher and time range come from the Subject, while the
 * student's class and section come from Student_Constants. Clicks report the Subject and its
 * current position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Models.TimeTable.Subject

class TimeTablelistViewHolder (itemView : View): RecyclerView.ViewHolder(itemView) {

    private var teacher_name: TextView? = null
    private var subject_name: TextView? = null
    private var time: TextView? = null
    private var student_class: TextView? = null
    private var student_section: TextView? = null


    fun initialize(subject: Subject, action: onTimeTableSubjectClickListner) {

        subject_name =itemView.findViewById(R.id.subject_name)
        teacher_name = itemView.findViewById(R.id.teacher_name)
        time = itemView.findViewById(R.id.time)
        student_class = itemView.findViewById(R.id.student_class)
        student_section = itemView.findViewById(R.id.student_section)

        subject_name?.text = subject.subject
        teacher_name?.text = subject.teacher
        // Joins the two times with " to "; for example, "09:00" and "09:40" become "09:00 to
        // 09:40".
        time?.text = subject.from_time + " to " + subject.to_time
        // Class and section come from shared constants read at bind time, so every row shows the
        // same values.
        student_class?.text = "Class: " + Student_Constants.student_Class
        student_section?.text = "Section: " + Student_Constants.student_Section



        itemView.setOnClickListener{
            action.onItemClick(subject,adapterPosition)

        }


    }






}
