/*
 * Supplies PendingStudent records to a RecyclerView through StduentlistViewHolder, inflating
 * single_pending_student_view, and lets the caller swap in a filtered list.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Papers.PendingStudent

class PendingStudentListAdapter(


        var items: MutableList<PendingStudent>,

        var clickListner: onPendingStudentsClickListner

) : RecyclerView.Adapter<StduentlistViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StduentlistViewHolder {
        return StduentlistViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.single_pending_student_view,
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: StduentlistViewHolder, position: Int) {
        holder.initialize(items[position],clickListner)
    }

    /**
     * Stores filteredNames itself rather than a copy, so later caller edits to that list reach the
     * next binds; notifyDataSetChanged then rebinds every row, with no item animations. An empty
     * list shows no rows.
     */
    fun filterList(filteredNames: MutableList<PendingStudent>) {

        this.items = filteredNames
        notifyDataSetChanged()

    }
}
