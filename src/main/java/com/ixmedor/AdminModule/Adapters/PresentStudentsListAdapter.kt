/*
 * Feeds a RecyclerView with PresentStudent rows, inflating single_students_view into a
 * PresentStudnetslistViewHolder for each row. Each bound holder gets its student and the shared
 * click listener.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.StudentAttendance.PresentStudent
import com.ixmedor.R

class PresentStudentsListAdapter(var items: List<PresentStudent>,
                      var clickListner: onPresentStudentClickListner)
    : RecyclerView.Adapter<PresentStudnetslistViewHolder>() {

    override fun getItemCount(): Int {
        return items?.size!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresentStudnetslistViewHolder {

        val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.single_students_view, parent, false)
        return PresentStudnetslistViewHolder(view)
    }

    override fun onBindViewHolder(holder: PresentStudnetslistViewHolder, position: Int) {
        holder.initialize(items?.get(position)!!,clickListner)
    }
    /**
     * Swaps in a new list reference and calls notifyDataSetChanged, so the item count and every
     * visible row are recomputed from the new list.
     */
    fun filterList(filteredNames: List<PresentStudent>) {
        this.items = filteredNames
        notifyDataSetChanged()
    }
}
