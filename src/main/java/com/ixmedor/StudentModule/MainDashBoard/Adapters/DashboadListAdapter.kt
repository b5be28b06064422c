/*
 * Shows logo images from an array of Int values. Each new holder gets an inflated
 * single_dashboard_cell. Each bind hands the value at that position and the shared listener to
 * DashboardViewHolder.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R

class DashboadListAdapter(var logos: Array<Int>, var clickListner: onDashboardClickListner) : RecyclerView.Adapter<DashboardViewHolder>(){

    override fun getItemCount(): Int {
        return logos.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardViewHolder {

        //*****passing the named layout of the single cell to view *******//
        val v = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.single_dashboard_cell,
                parent,
                false
            )
        return DashboardViewHolder(
            v
        )
    }

    override fun onBindViewHolder(holder: DashboardViewHolder, position: Int) {
        // logos.get throws for a position past the end of the array, and getItemCount keeps
        // positions inside it.
        holder.initialize(logos.get(position),clickListner)
    }


}
