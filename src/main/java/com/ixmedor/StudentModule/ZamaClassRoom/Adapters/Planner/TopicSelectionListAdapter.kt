/*
 * Shows Topic items as checkbox rows inflated from single_planner_topic_selection_view.
 * TopiclistViewHolder binds each row, and every row reports clicks to one shared
 * onTopicSelectClickListner. Reassigning items needs a notify call before the list redraws.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects.Topic

class TopicSelectionListAdapter  (var items: List<Topic>, var clickListner : onTopicSelectClickListner) : RecyclerView.Adapter<TopiclistViewHolder>() {
    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopiclistViewHolder {
        return TopiclistViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.single_planner_topic_selection_view, parent, false))
    }

    override fun onBindViewHolder(holder: TopiclistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
}
