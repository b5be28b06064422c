/*
 * Lists the teacher's Application records in a RecyclerView. The adapter only inflates the row and
 * passes each item and the shared listener to ApplicationslistViewHolder.initialize. Showing the
 * status and handling clicks are done there.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Applications.Application

class ApplicationsListAdapter(
    var items: List<Application>,
    var clickListner: onApplicationsClickListner
):
    RecyclerView.Adapter<ApplicationslistViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplicationslistViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.single_teacher_application_view, parent,false)
        return ApplicationslistViewHolder(v)
    }

    override fun onBindViewHolder(holder: ApplicationslistViewHolder, position: Int) {
        // items[position] throws if items is replaced by a shorter list without notifying the
        // adapter first.
        holder.initialize(items[position],clickListner)
    }
}
