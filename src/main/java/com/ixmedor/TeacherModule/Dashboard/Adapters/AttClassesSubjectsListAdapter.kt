/*
 * Adapter for a list of ClassSubject records, inflating the same single_class_view row as
 * AttClassesListAdapter but binding through AttClassSubjetcsListlistViewHolder so the subject
 * field is filled.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.TddBySubject.ClassSubject

class AttClassesSubjectsListAdapter (var items: List<ClassSubject>, var clickListner: onClassSubjetcClickListner) : RecyclerView.Adapter<AttClassSubjetcsListlistViewHolder>(){

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttClassSubjetcsListlistViewHolder {
        return AttClassSubjetcsListlistViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_class_view, parent, false))

    }

    override fun onBindViewHolder(holder: AttClassSubjetcsListlistViewHolder, position: Int) {
        // Because items is a public var, replacing it must be followed by a notify call so
        // getItemCount and these positions stay in step.
        holder.initialize(items[position], clickListner)
    }


}
