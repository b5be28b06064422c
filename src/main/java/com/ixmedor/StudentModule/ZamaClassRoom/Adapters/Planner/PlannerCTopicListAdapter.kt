/*
 * Shows a checklist of planner topics, with one CTViewHolder per Topic inflated from
 * single_planner_topics_view. Each row's checked state and tap handling come from
 * CTViewHolder.initialize. ChapterlisttViewHolder builds one of these adapters for each chapter's
 * nested list.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners.Topic

class PlannerCTopicListAdapter(var items: List<Topic>): RecyclerView.Adapter<CTViewHolder>() {
    override fun getItemCount(): Int {
       // An empty topic list gives no rows.
       return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CTViewHolder {
       val single = LayoutInflater.from(parent.context).inflate(R.layout.single_planner_topics_view, parent, false)
        return CTViewHolder(single)
    }

    override fun onBindViewHolder(holder: CTViewHolder, position: Int) {
        holder.initialize(items.get(position))
    }

}
