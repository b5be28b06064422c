/*
 * Binds one class row: the class name goes into the day label, and the class's subjects fill a
 * nested vertical list through SubjectClassessLlistAdapter. Clicks on the whole row go to the
 * listener.
 */
package com.ixmedor.AdminModule.Adapters.Subjects

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.Subjects.ClassesSubject
import com.ixmedor.R

class ClassessViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var classess_list: RecyclerView? = null
    private var day: TextView? = null
    fun initialize(syllabu: ClassesSubject, action: onClassClickListner) {
        day = itemView.findViewById(R.id.day)
        classess_list = itemView.findViewById(R.id.classess_list)
        day?.text = syllabu.`class`
        classess_list?.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        classess_list?.adapter = SubjectClassessLlistAdapter(syllabu.subjects)
        // adapterPosition is read when the click fires, so it reflects moves made after binding
        // and is -1 once the row has been removed.
        itemView.setOnClickListener { v->
            action.onClassClickListner(syllabu,adapterPosition)
        }
    }
}
