/*
 * Shows a ClassStudent's class as the grade and its section in a class row, and reports taps to an
 * onClasssClickListner with the row's adapter position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Clases.ClassStudent

class ClasslistViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private var grade: TextView? = null
    private var section: TextView? = null

    fun initialize(
            classStudent: ClassStudent,
            action: onClasssClickListner,
    ) {

        grade = itemView.findViewById(R.id.grade)
        section = itemView.findViewById(R.id.section)
        grade?.text = classStudent.`class`
        section?.text = classStudent.section


        // A new listener on each bind replaces the previous one, so a recycled view reports only
        // its current record.
        itemView.setOnClickListener {
            action.onClasssClickListner(classStudent, adapterPosition)
        }


    }




}
