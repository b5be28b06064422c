/*
 * Callback for a clicked Planners Chapter, with the same parameters. PlannerChapterListAdapter
 * passes it to every row holder.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners.Chapter

interface onChaptersClickListner {
    fun onChaptersClickListner(thisstudentchapter: Chapter, topic_list: RecyclerView, position: Int)
}
