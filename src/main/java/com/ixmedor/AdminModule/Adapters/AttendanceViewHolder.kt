/*
 * Binds one attendance row: initialize finds the text views, shows name, father's name, date and
 * day, and turns the numeric status into a word. It then sets a click handler that reports the
 * record and its current position.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.StudentAtt.Attendance
import com.ixmedor.R

class AttendanceViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private var name: TextView? = null
    private var father_name: TextView? = null
    private var date: TextView? = null
    private var quiz: TextView? = null
    private var title: TextView? = null

    fun initialize(syllabu: Attendance, action: onStudentAttClickListner){

        name = itemView.findViewById(R.id.name)
        father_name = itemView.findViewById(R.id.father_name)
        date = itemView.findViewById(R.id.date)
        title = itemView.findViewById(R.id.title)
        quiz = itemView.findViewById(R.id.quiz)

        name?.text = syllabu.name
        father_name?.text = syllabu.father_name
        date?.text = syllabu.attendance_date
        title?.text = syllabu.day

        // Status 0 reads Absent and 1 reads Present; both 2 and 3 read Leave; any other value sets
        // no text on quiz.
        when(syllabu.att_status) {
            0 -> {
                quiz?.text = "Absent"
            }
            1 -> {
                quiz?.text = "Present"
            }
            2 -> {
                quiz?.text = "Leave"
            }
            3 -> {
                quiz?.text = "Leave"
            }
            else -> {

            }
        }


        // adapterPosition is taken at tap time and is -1 once the row has left the adapter.
        itemView.setOnClickListener {
            action.onStudentAttClickListner(syllabu, adapterPosition)
        }
    }
}
