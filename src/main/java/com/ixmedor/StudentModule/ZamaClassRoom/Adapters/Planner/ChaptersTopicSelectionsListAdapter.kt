/*
 * Feeds PlannerSubjects chapters into ChapterlistViewHolder rows inflated from
 * single_cahpter_view. The same listener is passed to every row, so chapter taps are handled by
 * that listener rather than by the adapter.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects.Chapter

/**
 * items is a var; a newly assigned list appears only after the adapter is notified of the change.
 */
class ChaptersTopicSelectionsListAdapter(var items : List<Chapter>, var clickListner: onChapterClickListner): RecyclerView.Adapter<ChapterlistViewHolder>() {
    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterlistViewHolder {
        val single = LayoutInflater.from(parent.context).inflate(R.layout.single_cahpter_view, parent, false)
        return ChapterlistViewHolder(single)
    }

    override fun onBindViewHolder(holder: ChapterlistViewHolder, position: Int) {
        // Each bind passes the chapter at this position and the shared listener; the holder
        // rewires its click handler every time.
        holder.initialize(items.get(position),clickListner)
    }

}
