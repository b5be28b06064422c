/*
 * Binds one ClassSubject into a class row, filling grade, section and subject text, and reports
 * taps to an onClassSubjetcClickListner with the record and its position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.TddBySubject.ClassSubject

class AttClassSubjetcsListlistViewHolder (itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private var class_grade: TextView? = null
    private var sections: TextView? = null

    private var subject: TextView? = null

    fun initialize(
        classSubject: ClassSubject,
        action: onClassSubjetcClickListner,
    ) {

        class_grade = itemView.findViewById(R.id.class_grade)
        sections = itemView.findViewById(R.id.sections)
        subject = itemView.findViewById(R.id.subject)
        class_grade?.text = classSubject.`class`
        sections?.text = classSubject.section
        subject?.text = classSubject.subject


        // adapterPosition is read when the tap happens, not at bind time, so it follows later
        // moves; it is RecyclerView.NO_POSITION (-1) if the item has been removed.
        itemView.setOnClickListener {
            action.onClassSubjectAttByDayClick(classSubject, adapterPosition)
        }


    }




}
