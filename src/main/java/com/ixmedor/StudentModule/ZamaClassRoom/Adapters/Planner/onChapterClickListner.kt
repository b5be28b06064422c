/*
 * Callback for a clicked PlannerSubjects Chapter. It receives the Chapter, a RecyclerView named
 * topic_list and the row's position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects.Chapter

interface onChapterClickListner {
    fun onChapterClickListner(thisstudentchapter: Chapter, topic_list: RecyclerView, position: Int)
}
