/*
 * Binds one subject row. It shows the subject after a Subject: label and makes a tap on the row
 * report the Subject and its current adapter position to the listener.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.SchoolSubjects.Subject
import com.ixmedor.R

class SubjectsListlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var class_grade: TextView? = null


    fun initialize(classStudent: Subject, action : onCampusSubjectClickListner) {

        class_grade = itemView.findViewById(R.id.class_grade) as TextView?

        class_grade?.text = "Subject: ${classStudent.subject}"


        itemView.setOnClickListener {
            action.onCampusSubjectClickListner(classStudent,adapterPosition)
        }

    }

}
