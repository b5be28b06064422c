/*
 * Shows Subject items as checkbox rows. It uses single_planner_topic_selection_view, the same
 * layout as TopicSelectionListAdapter, so TopicslistViewHolder finds the subject_title and
 * selecct_topic views there. Clicks go to one shared onTopicClickListner.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects.Subject

class SubjectsSelectionsListAdapter (var items: List<Subject>, var clickListner : onTopicClickListner) : RecyclerView.Adapter<TopicslistViewHolder>() {
    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicslistViewHolder {
        return TopicslistViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.single_planner_topic_selection_view, parent, false))
    }

    /**
     * Binding is repeated for every recycled row, so the holder resets its title and check state
     * from the given Subject each time.
     */
    override fun onBindViewHolder(holder: TopicslistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
}
