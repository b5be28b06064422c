/*
 * Lists the days of a timetable vertically: each day row is inflated from the shared timetable row
 * layout and bound by TimetabelViewHolder with the one listener the caller supplies.
 */
package com.ixmedor.AdminModule.Adapters.TimeTable

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.TimeTable.TimeTable
import com.ixmedor.R

class TimeTableDaysListAdapter(
    var items: List<TimeTable>, var clickListner: onTimeTableClickListner
) :
    RecyclerView.Adapter<TimetabelViewHolder>() {
    /**
     * An empty list of days yields zero rows, so no binding takes place.
     */
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimetabelViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.single_teacher_timetable_view, parent, false)
        return TimetabelViewHolder(
            view
        )
    }
    override fun onBindViewHolder(holder: TimetabelViewHolder, position: Int) {
        holder.initialize(items.get(position),clickListner)
    }
}
