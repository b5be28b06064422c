/*
 * Fills the nested class list of one day row. Each Classe is bound into a row from the
 * timetable-class layout by the TimeTable package's SubjectlViewHolder, which shows class,
 * section, subject and times. No click handling is attached.
 */
package com.ixmedor.AdminModule.Adapters.TimeTable

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.TimeTable.Classe
import com.ixmedor.R

class TimetableClassessListAdapter(var items : List<Classe>) : RecyclerView.Adapter<SubjectlViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectlViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_teacher_timetable_class_view, parent, false)
        return SubjectlViewHolder(view)
    }
    override fun onBindViewHolder(holder: SubjectlViewHolder, position: Int) {
        holder.initialize(items.get(position))
    }
}
