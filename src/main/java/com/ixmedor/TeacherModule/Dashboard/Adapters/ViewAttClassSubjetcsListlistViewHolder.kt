/*
 * Binds one class-and-subject entry for attendance by subject. It fills the class, section and
 * subject texts from the ClassSubject. Taps on the whole row go to onClassSubjectAttByDayClick
 * with the entry and its position read at tap time.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.ViewAttBySubjact.ClassSubject

class ViewAttClassSubjetcsListlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var class_grade: TextView? =null
    private var sections: TextView? =null
    private var subject: TextView? =null

    fun initialize(classSubject: ClassSubject, action: onviewClassSubjetcClickListner) {

        class_grade = itemView.findViewById(R.id.class_grade)
        sections = itemView.findViewById(R.id.sections)
        subject = itemView.findViewById(R.id.subject)

        class_grade?.text= classSubject.`class`
        sections?.text= classSubject.section
        // Unlike the by-day class row, this row fills the subject text.
        subject?.text= classSubject.subject

        itemView.setOnClickListener {
           action.onClassSubjectAttByDayClick(classSubject, adapterPosition)
        }

    }
}
