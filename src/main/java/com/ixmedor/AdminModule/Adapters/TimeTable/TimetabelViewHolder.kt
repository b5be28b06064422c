/*
 * Binds one day row: the day name goes into its label, and the day's classes fill a nested
 * vertical list through TimetableClassessListAdapter. A click on the row sends the whole TimeTable
 * and its position to the listener.
 */
package com.ixmedor.AdminModule.Adapters.TimeTable

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.TimeTable.TimeTable
import com.ixmedor.R

class TimetabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var classess_list: RecyclerView? = null
    private var day: TextView? = null
    fun initialize(syllabu: TimeTable, action: onTimeTableClickListner) {
        day = itemView.findViewById(R.id.day)
        classess_list = itemView.findViewById(R.id.classess_list)
        day?.text = syllabu.day
        classess_list?.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        // A fresh inner adapter is built on each bind, so a recycled row never keeps another day's
        // classes.
        classess_list?.adapter = TimetableClassessListAdapter(syllabu.classes)
        itemView.setOnClickListener { v->
            action.onTimeTableClickListner(syllabu,adapterPosition)
        }
    }
}
