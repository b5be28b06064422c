/*
 * Binds one timetable row from a Subject. It fills the subject, time range, class and section
 * texts. It makes the whole row report taps with the subject and its position read at tap time.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.TextView

import com.ixmedor.R
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.TeacherModule.Dashboard.Models.Timetable.Subject

class TimeTablelistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var subject_name: TextView? =null
    private var teacher_name: TextView? =null
    private var time: TextView? =null
    private var student_class: TextView?=null
    private var student_section: TextView?=null

    fun initialize(subject: Subject, action: onTimeTableSubjectClickListner) {

        // Views are looked up on every bind. An id absent from the layout yields null, and the ?.
        // calls below skip that view.
        subject_name = itemView.findViewById(com.ixmedor.R.id.subject_name)
        teacher_name = itemView.findViewById(com.ixmedor.R.id.teacher_name)
        time = itemView.findViewById(R.id.time)
        student_class = itemView.findViewById(com.ixmedor.R.id.student_class)
        student_section = itemView.findViewById(com.ixmedor.R.id.student_section)

        subject_name?.text= subject.subject
        // Always set to empty text, so the row never shows a teacher name.
        teacher_name?.text= ""

        // Joins the two times with " to ", so "09:00" and "09:45" give "09:00 to 09:45".
        time?.text= subject.from_time+" to "+subject.to_time

        student_class?.text= "Class: "+subject.`class`
        student_section?.text= "Section: "+subject.section


        itemView.setOnClickListener {
            action.onItemClick(subject, adapterPosition)
        }

    }
}
