/*
 * Feeds SubmittedStudent rows to a RecyclerView, inflating single_submitted_student_view for each
 * one and binding it through SubmittedStduentlistViewHolder with one shared click listener.
 * filterList swaps in the list the adapter reads from.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Papers.SubmittedStudent

class SubmittedStudentsListAdapter(
    var items: List<SubmittedStudent>,
    var clickListner: onSubmittedStudentsClickListner
) : RecyclerView.Adapter<SubmittedStduentlistViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubmittedStduentlistViewHolder {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.single_submitted_student_view,parent,false)
        return SubmittedStduentlistViewHolder(view)
    }

    override fun onBindViewHolder(holder: SubmittedStduentlistViewHolder, position: Int) {
        holder.initialize(items.get(position),clickListner)
    }

    /**
     * Replaces the backing list with the given one, kept as the same reference rather than copied,
     * then redraws every row, because no per-item change is worked out.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun filterList(filteredNames: List<SubmittedStudent>) {
        this.items=filteredNames
       notifyDataSetChanged()
    }


}
