/*
 * Lists students on leave using the shared single_students_view row layout and
 * LeaveStudnetslistViewHolder. The list shown can be swapped through filterList, which redraws
 * every row.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.StudentAttendance.LeavedStudent
import com.ixmedor.R

/**
 * items is a var so filterList can replace it; getItemCount and onBindViewHolder always read the
 * current list.
 */
class LeaveStudentsListAdapter(
    var items: List<LeavedStudent>,
    var clickListner: onLeaveStudentClickListner
) :
    RecyclerView.Adapter<LeaveStudnetslistViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaveStudnetslistViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.single_students_view,
            parent, false
        )
        return LeaveStudnetslistViewHolder(view)
    }

    override fun onBindViewHolder(holder: LeaveStudnetslistViewHolder, position: Int) {
        val Item = items[position]
        holder.initialize(Item, clickListner)
    }

    /**
     * Makes the given list the new items, e.g. the matches of a search. notifyDataSetChanged then
     * rebinds all visible rows, since no per-item change is computed.
     */
    fun filterList(filteredNames: List<LeavedStudent>) {
        items = filteredNames
        notifyDataSetChanged()
    }
}
