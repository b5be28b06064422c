/*
 * Shows the chosen Subject items in single_selected_subject rows. Each Subject and one shared
 * onChpaterClickListner are passed to ChapterslistViewHolder.initialize on every bind. items is a
 * var, so a new list only appears after a notify call.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects.Subject

class SelectedSubjectsListAdapter (var items: List<Subject>, var clickListner : onChpaterClickListner) : RecyclerView.Adapter<ChapterslistViewHolder>() {
    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterslistViewHolder {
        return ChapterslistViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.single_selected_subject, parent, false))
    }

    override fun onBindViewHolder(holder: ChapterslistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
}
