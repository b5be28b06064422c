/*
 * Binds one teacher attendance row: the name, the joining and leaving times, and an attendance
 * cell whose letter and background follow the leave status. The cell's text and background from
 * the inflated layout are captured once, when the holder is built, so a recycled row can be reset
 * to them. Taps on the attendance cell, joining time and leaving time each go to a different
 * listener method, with the teacher and the current adapter position.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.CampusTeachers.Employee
import com.ixmedor.R

class TeacherListlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var techer_name: TextView? = null
    private var joining_time: TextView? = null
    private var leaving_time: TextView? = null
    private var attendance: TextView? = null
    /**
     * These are read at construction, before any bind changes the cell. Captured later, they would
     * hold an earlier row's status.
     */
    private val attendanceDefaultText = itemView.findViewById<TextView>(R.id.attendance)?.text
    private val attendanceDefaultBackground = itemView.findViewById<TextView>(R.id.attendance)?.background


    fun initialize(classStudent: Employee, action: onCampusTeacherClickListner) {

        // set data ivars
        techer_name = itemView.findViewById(R.id.techer_name) as TextView?
        joining_time = itemView.findViewById(R.id.joining_time) as TextView?
        leaving_time = itemView.findViewById(R.id.leaving_time) as TextView?
        attendance = itemView.findViewById(R.id.attendance) as TextView?

        techer_name?.text = classStudent.name
        // Only null gets the placeholder label. Any other value is shown as given.
        if (classStudent.joinig_time == null) joining_time?.text = "Joining Time"

        else joining_time?.text = classStudent.joinig_time
        if (classStudent.leaving_time == null) leaving_time?.text = "Leaving Time"
        else leaving_time?.text = classStudent.leaving_time

        // leave_status maps "1" to P, "2" and "3" to L, and "0" to A, each with its own
        // background. Any other value, including null, restores the cell's text and background
        // from the layout.
        if (classStudent.leave_status == "1") {
            attendance?.text = "P"
            attendance?.setBackgroundResource(R.drawable.att_present_cell)

        } else if (classStudent.leave_status == "3" || classStudent.leave_status == "2") {
            attendance?.text = "L"
            attendance?.setBackgroundResource(R.drawable.att_leave_cell)
        } else if (classStudent.leave_status == "0") {
            attendance?.text = "A"
            attendance?.setBackgroundResource(R.drawable.att_absent_cell)
        } else {
            attendance?.text = attendanceDefaultText
            attendance?.background = attendanceDefaultBackground
        }

        // Listeners are set on every bind, so each one captures the teacher bound now and replaces
        // the one from the row's earlier item.
        attendance?.setOnClickListener {
            action.onCampusTeacherClickListner(classStudent, adapterPosition)
        }
        joining_time?.setOnClickListener {
            action.onJoinigTimeClickListner(classStudent, adapterPosition)
        }
        leaving_time?.setOnClickListener {
            action.onLeavingTimeClickListner(classStudent, adapterPosition)
        }

    }

}
