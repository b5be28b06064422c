/*
 * Lists employees on leave by reusing the student row layout single_students_view with
 * LeaveTeacherslistViewHolder. The shown list can be swapped through filterList.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.TeacherAttendance.LeavedEmployee
import com.ixmedor.R

/**
 * items is a var so filterList can replace it; the count and binding always read the current list.
 */
class LeaveTeachersListAdapter(
    var items: List<LeavedEmployee>,
    var clickListner: onLeaveTeacherClickListner
) :
    RecyclerView.Adapter<LeaveTeacherslistViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }
    
    /**
     * The same layout as the student lists is inflated, so the holder must map employee fields
     * onto the student-named view ids.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaveTeacherslistViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.single_students_view,
            parent, false
        )
        return LeaveTeacherslistViewHolder(view)
    }

    override fun onBindViewHolder(holder: LeaveTeacherslistViewHolder, position: Int) {
        val Item = items[position]
        holder.initialize(Item, clickListner)
    }

    /**
     * Replaces items with the given list, e.g. search results, and rebinds every visible row
     * through notifyDataSetChanged.
     */
    fun filterList(filteredNames: List<LeavedEmployee>) {
        items = filteredNames
        notifyDataSetChanged()
    }
}
