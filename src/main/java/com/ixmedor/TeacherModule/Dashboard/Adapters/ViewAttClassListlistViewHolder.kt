/*
 * Binds one class entry for attendance by day. It shows the ClassStudent's class and section and
 * leaves the subject text empty. Taps anywhere on the row go to onClassAttByDayClick with the
 * entry and its position at tap time.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.ViewAttByDay.ClassStudent

class ViewAttClassListlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var class_grade: TextView? =null
    private var sections: TextView? =null
    private var subject: TextView? =null

    fun initialize(classStudent: ClassStudent, action: onViewClassClickListner) {

        class_grade = itemView.findViewById(R.id.class_grade)
        sections = itemView.findViewById(R.id.sections)
        subject = itemView.findViewById(R.id.subject)

        class_grade?.text= classStudent.`class`
        sections?.text= classStudent.section
        // Set to empty text on every bind, so no subject appears in these rows.
        subject?.text= ""

        itemView.setOnClickListener {
            action.onClassAttByDayClick(classStudent, adapterPosition)
        }

    }
}
