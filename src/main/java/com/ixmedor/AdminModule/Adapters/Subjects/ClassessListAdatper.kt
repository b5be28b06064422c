/*
 * Lists classes vertically: each row is inflated from the timetable row layout and bound by
 * ClassessViewHolder, which receives the same shared click listener for every position.
 */
package com.ixmedor.AdminModule.Adapters.Subjects

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.Subjects.ClassesSubject
import com.ixmedor.R

class ClassessListAdatper(
    var items: List<ClassesSubject>, var clickListner: onClassClickListner
) :
    RecyclerView.Adapter<ClassessViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassessViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.single_teacher_timetable_view, parent, false)
        return ClassessViewHolder(
            view
        )
    }
    /**
     * items is read at bind time, so reassigning it shows up only after the adapter is notified of
     * the change.
     */
    override fun onBindViewHolder(holder: ClassessViewHolder, position: Int) {
        holder.initialize(items.get(position),clickListner)
    }
}
