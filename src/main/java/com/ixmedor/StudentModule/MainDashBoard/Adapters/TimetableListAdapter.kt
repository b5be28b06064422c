/*
 * Adapter for the timetable: it inflates one singel_time_table_subject_view row per Subject and
 * binds it with TimeTablelistViewHolder and the shared click listener.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.TimeTable.Subject

class TimetableListAdapter (var items: List<Subject>, var clickListner: onTimeTableSubjectClickListner) : RecyclerView.Adapter<TimeTablelistViewHolder>() {



    override fun getItemCount(): Int {

        // Counts items on every call, so a changed list appears only after the adapter is
        // notified.
        return this.items.size

    }

    override fun onCreateViewHolder(parent: ViewGroup, vieType: Int): TimeTablelistViewHolder {
        val itemView = LayoutInflater.from(parent.context).
            inflate(R.layout.singel_time_table_subject_view, parent, false)

        return TimeTablelistViewHolder(itemView)

    }

    override fun onBindViewHolder(holder: TimeTablelistViewHolder, position: Int) {

        holder.initialize(items.get(position),clickListner)


    }

}
