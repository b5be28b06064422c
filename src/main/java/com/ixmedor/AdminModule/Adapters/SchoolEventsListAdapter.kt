/*
 * Feeds a RecyclerView with Event rows, inflating single_event_view into an EventsViewHolder for
 * each row. Each holder is bound to the event at that position and the shared click listener.
 * Unlike the other list adapters here, it offers no filterList.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.Events.Event
import com.ixmedor.R

class SchoolEventsListAdapter(var items: List<Event>,
                          var clickListner: onEventsClickListner)
    : RecyclerView.Adapter<EventsViewHolder>() {

    override fun getItemCount(): Int {
        return items?.size!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventsViewHolder {
        val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.single_event_view, parent, false)
        return EventsViewHolder(view)
    }

    override fun onBindViewHolder(holder: EventsViewHolder, position: Int) {
        holder.initialize(items?.get(position)!!,clickListner)
    }
}
