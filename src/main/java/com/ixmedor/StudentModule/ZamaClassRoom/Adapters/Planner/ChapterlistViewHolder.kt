/*
 * Binds one planner chapter row and shows the chapter name. Tapping the selected_exam area hands
 * the chapter, the row's nested topic_list and the row's adapter position to the
 * onChapterClickListner supplied by the adapter. What the nested list shows is left to that
 * listener.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects.Chapter

class ChapterlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var subject_title:TextView ?= null
    private var topic_list:RecyclerView ?= null
    private var linearLayout:LinearLayout ?= null

    /**
     * Looks the views up again on every bind and replaces the click listener, so a recycled row
     * reports the chapter it currently shows.
     */
    fun initialize(thisstudentchapter: Chapter, action:onChapterClickListner){
        subject_title = itemView.findViewById(R.id.subject_title)
        topic_list = itemView.findViewById(R.id.topic_list)
        linearLayout = itemView.findViewById(R.id.selected_exam)

        subject_title?.text = thisstudentchapter.chapter_name
        linearLayout?.setOnClickListener {
                // topic_list!! throws if the inflated layout has no topic_list view.
                // adapterPosition is read when the tap happens, so it reflects the row's current
                // position, or -1 if the row is no longer bound.
                action.onChapterClickListner(thisstudentchapter, topic_list!!, adapterPosition)
        }
    }
}
