/*
 * Feeds timetable Subject rows to a RecyclerView. Each row is inflated from
 * singel_time_table_subject_view into a TimeTablelistViewHolder. Every bind hands that holder the
 * subject at the position together with the listener given to the adapter.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Timetable.Subject

class TimetableListAdapter(
    var items: List<Subject>,
    var clickListner: onTimeTableSubjectClickListner
) : RecyclerView.Adapter<TimeTablelistViewHolder>() {

    override fun getItemCount(): Int = items.size


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TimeTablelistViewHolder {
        val inflatedView: View = LayoutInflater.from(parent.context).inflate(
            R.layout.singel_time_table_subject_view,
            parent,
            false)
        return TimeTablelistViewHolder(inflatedView)
    }

    /**
     * items[position] relies on RecyclerView asking only for positions below getItemCount.
     */
    override fun onBindViewHolder(holder: TimeTablelistViewHolder, position: Int) {
        val item = items[position]
        holder.initialize(item, clickListner)
    }

}
