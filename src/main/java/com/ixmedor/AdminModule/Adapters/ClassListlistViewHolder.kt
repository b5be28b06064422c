/*
 * Binds one Classe to a class row. It labels the grade and section, blanks the subject view, and
 * reports taps on the row, with the class and its adapter position, to onCampusClassClickListner.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.CampusClasses.Classe
import com.ixmedor.R

class ClassListlistViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var sections: TextView? = null
    private var subject:  TextView? = null
    private var class_grade:  TextView? = null

    fun initialize(classStudent: Classe, action: onCampusClassClickListner) {

        class_grade = itemView.findViewById(R.id.class_grade)
        sections = itemView.findViewById(R.id.sections)
        subject = itemView.findViewById(R.id.subject)

        // The labels get fixed prefixes, so class "5" and section "A" show as "Class: 5" and
        // "Section: A".
        class_grade?.text = "Class: "+ classStudent.`class`
        sections?.text = "Section: "+ classStudent.section


        // The subject text is set to empty on every bind, so a recycled row never keeps text in
        // this view.
        subject?.text = ""

        itemView.setOnClickListener {
            action.onCampusClassClickListner( classStudent, adapterPosition)
        }
    }
}
