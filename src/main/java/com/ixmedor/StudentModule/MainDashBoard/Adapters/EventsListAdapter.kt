/*
 * Adapter for Event items. It inflates single_event_view for each new holder. On bind it passes
 * the item at that position, the shared onEventClickListner and the Context given at construction
 * to EventslistViewHolder.initialize.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Events.Event

class EventsListAdapter( var items:List<Event>, var clickListner: onEventClickListner, var context: Context ) : RecyclerView.Adapter<EventslistViewHolder>(){




    override fun getItemCount(): Int
    {
        return items.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventslistViewHolder {

        //*****passing the named layout of the single cell to view *******//
        val v = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.single_event_view,
                parent,
                false
            )
        return  EventslistViewHolder(
            v
        )
    }

    override fun onBindViewHolder(holder: EventslistViewHolder, position: Int)
    {
        // The constructor's context is passed rather than parent.context, so every holder gets the
        // same Context the adapter was built with.
        holder.initialize(items.get(position),clickListner,context)
    }
}
