/*
 * Shows planner subjects in a RecyclerView. Each row is inflated from the selected-subject layout
 * and passed to SubjectsViewHolder.initialize with the subject at that position and the adapter's
 * single listener.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners.Subject

/**
 * Replacing items does not redraw the list until the adapter is notified of the change.
 */
class MyPlannerSubjectsListAdapter(var items: List<Subject>, var clickListner: onSubjectsClickListner) : RecyclerView.Adapter<SubjectsViewHolder>()  {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectsViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.single_selected_subject, parent, false)
        return SubjectsViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: SubjectsViewHolder, position: Int) {
        val item = items[position]
        holder.initialize(item,clickListner)
    }
}
