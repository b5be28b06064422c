/*
 * Feeds a RecyclerView with PresentEmployee rows, inflating the same single_students_view layout
 * used for students into a PresentTeacherslistViewHolder. Each holder is bound to its employee and
 * the shared click listener.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.TeacherAttendance.PresentEmployee
import com.ixmedor.R

class PresentTeachersListAdapter(var items: List<PresentEmployee>,
                      var clickListner: onPresentTeacherClickListner)
    : RecyclerView.Adapter<PresentTeacherslistViewHolder>() {

    override fun getItemCount(): Int {
        return items?.size!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresentTeacherslistViewHolder {


        val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.single_students_view, parent, false)
        return PresentTeacherslistViewHolder(view)
    }

    override fun onBindViewHolder(holder: PresentTeacherslistViewHolder, position: Int) {
        holder.initialize(items?.get(position)!!,clickListner)
    }
    /**
     * Swaps in a new list reference and calls notifyDataSetChanged, so the count and all visible
     * rows are rebuilt from it.
     */
    fun filterList(filteredNames: List<PresentEmployee>) {
        this.items = filteredNames
        notifyDataSetChanged()
    }
}
