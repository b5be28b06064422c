/*
 * Binds one timetable entry, showing the class with its section, the subject, and a time range
 * joined from the start and end strings.
 */
package com.ixmedor.AdminModule.Adapters.TimeTable

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.TimeTable.Classe
import com.ixmedor.R

class SubjectlViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var classs : TextView? = null
    private  var subject : TextView? = null
    private  var time : TextView? = null
    fun initialize(syllabu: Classe){
        classs = itemView.findViewById(R.id.classs)
        subject = itemView.findViewById(R.id.subject)
        time = itemView.findViewById(R.id.time)
        // For class "8" and section "B" the label reads "8 (B)".
        classs?.text = syllabu.`class`+" ("+syllabu.section+")"
        subject?.text = syllabu.subject
        time?.text = syllabu.from_time+" - "+syllabu.to_time

    }
}
