/*
 * Fills one row of the student count list with a class, a section and its male, female and total
 * figures, and sends taps on the row to the listener passed in.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.Studentscounts.Student
import com.ixmedor.R

class StudentCountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var classs: TextView? = null
    private var section: TextView? = null
    private var male_studetns: TextView? = null
    private var female_studetns: TextView? = null
    private var total_studetns: TextView? = null

    /**
     * Looks up the row's views again on every bind before writing values; the nullable fields and
     * safe calls let a missing view be skipped instead of throwing.
     */
    fun initialize(students: Student, action: onStudentCountsClickListner) {

        classs = itemView.findViewById(R.id.classs)
        section = itemView.findViewById(R.id.section)
        male_studetns = itemView.findViewById(R.id.male_studetns)
        female_studetns = itemView.findViewById(R.id.female_studetns)
        total_studetns = itemView.findViewById(R.id.total_studetns)

        classs?.text = students.`class`
        section?.text = students.section
        male_studetns?.text = students.male.toString() + ""
        female_studetns?.text = students.female.toString() + ""
        // The total is not read from the model but computed here as male plus female.
        total_studetns?.text = (students.male + students.female).toString() + ""

        // adapterPosition is read when the tap happens, so it gives the row's current place, or
        // RecyclerView.NO_POSITION if it is no longer bound.
        itemView.setOnClickListener { action.onStudentCountsClickListner(students, adapterPosition) }

    }

}
