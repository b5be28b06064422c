/*
 * Shows one subject in a class row by copying its class and subject strings into two text views,
 * which are looked up again on every bind.
 */
package com.ixmedor.AdminModule.Adapters.Subjects

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.Subjects.Subject
import com.ixmedor.R

class SubjectlViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var classs : TextView? = null
    private  var subject : TextView? = null
    fun initialize(syllabu: Subject){
        classs = itemView.findViewById(R.id.classs)
        subject = itemView.findViewById(R.id.subject)
        classs?.text = syllabu.`class`
        subject?.text = syllabu.subject

    }
}
