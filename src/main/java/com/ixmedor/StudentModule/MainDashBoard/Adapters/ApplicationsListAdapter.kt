/*
 * Supplies a RecyclerView with one cell per Application. Each new holder gets an inflated
 * single_application_view cell. Each bind hands the item at that position and the shared click
 * listener to ApplicationslistViewHolder, which fills the cell and handles clicks.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Applications.Application

class ApplicationsListAdapter(var items:List<Application>, var clickListner: onApplicationsClickListner ) : RecyclerView.Adapter<ApplicationslistViewHolder>(){


    override fun getItemCount(): Int
    {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplicationslistViewHolder {

        //*****passing the named layout of the single cell to view *******//
        val v = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.single_application_view,
                parent,
                false
            )
        // attachToRoot is false above, so RecyclerView adds the cell to parent itself when it lays
        // the cell out.
        return  ApplicationslistViewHolder(
            v
        )
    }

    override fun onBindViewHolder(holder: ApplicationslistViewHolder, position: Int)
    {
        holder.initialize(items.get(position),clickListner)
    }


}
