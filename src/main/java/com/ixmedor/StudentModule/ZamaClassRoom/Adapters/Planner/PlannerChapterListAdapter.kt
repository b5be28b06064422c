/*
 * Shows a list of planner Chapter items in a RecyclerView. Each row is inflated from
 * single_planner_cahpter_view and is not attached to the parent yet. Each row's Chapter and the
 * one shared onChaptersClickListner are handed to ChapterlisttViewHolder.initialize.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners.Chapter

class PlannerChapterListAdapter  (var items: List<Chapter>,
                                            var clickListner : onChaptersClickListner) : RecyclerView.Adapter<ChapterlisttViewHolder>() {
    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterlisttViewHolder {
        return ChapterlisttViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.single_planner_cahpter_view, parent, false))
    }

    /**
     * RecyclerView calls this again whenever it reuses a row, so the binding depends only on
     * items[position]. Reassigning items does not refresh the list until the adapter is notified.
     */
    override fun onBindViewHolder(holder: ChapterlisttViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
}
