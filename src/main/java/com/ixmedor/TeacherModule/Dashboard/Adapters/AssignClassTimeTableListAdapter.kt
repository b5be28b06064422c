/*
 * Lists timetable Subject entries in a RecyclerView for assigning classes. Each row is inflated
 * from the timetable subject layout. Binding passes the entry and the shared listener to
 * AssignTimeTablelistViewHolder.initialize, which sets the texts and the click.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Timetable.Subject

class AssignClassTimeTableListAdapter (
    var items: List<Subject>,
    var clickListner: onSubjectClickListner
):
    RecyclerView.Adapter<AssignTimeTablelistViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignTimeTablelistViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.singel_assign_time_table_subject_view, parent,false)
        // Each new holder wraps a row that is not yet attached; RecyclerView recycles it across
        // positions.
        return AssignTimeTablelistViewHolder(
            v
        )
    }

    override fun onBindViewHolder(holder: AssignTimeTablelistViewHolder, position: Int) {
        // The same listener instance is handed to every row, so the callback must tell items apart
        // by the item or position argument.
        holder.initialize(items[position],clickListner)
    }
}
