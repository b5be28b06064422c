/*
 * Fills the nested subject list of one class row: every Subject becomes a row inflated from the
 * subject-class layout and bound by the Subjects package's SubjectlViewHolder. This adapter
 * attaches no click handling to these inner rows.
 */
package com.ixmedor.AdminModule.Adapters.Subjects

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.Subjects.Subject
import com.ixmedor.R

class SubjectClassessLlistAdapter(var items : List<Subject>) : RecyclerView.Adapter<SubjectlViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectlViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_teacher_subject_class_view, parent, false)
        return SubjectlViewHolder(view)
    }
    override fun onBindViewHolder(holder: SubjectlViewHolder, position: Int) {
        holder.initialize(items.get(position))
    }
}
