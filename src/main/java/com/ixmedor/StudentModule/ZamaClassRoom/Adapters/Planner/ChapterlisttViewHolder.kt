/*
 * Binds a chapter from the Planners model and shows its name. Its nested topic_list is filled with
 * a PlannerCTopicListAdapter over the chapter's topics, giving one checkbox per topic. Taps on the
 * name go to onChaptersClickListner with the chapter, the nested list and the row's position at
 * tap time.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners.Chapter

class ChapterlisttViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var subject_title:TextView ?= null
    private var topic_list:RecyclerView ?= null
    fun initialize(thisstudentchapter: Chapter, action:onChaptersClickListner){
        subject_title = itemView.findViewById(R.id.subject_title)
        topic_list = itemView.findViewById(R.id.topic_list)

        subject_title?.text = thisstudentchapter.chapter
        subject_title?.setOnClickListener {
            action.onChaptersClickListner(thisstudentchapter, topic_list!!, adapterPosition)
        }
        // A new vertical layout manager and adapter are set on every bind, replacing whatever a
        // recycled row showed before.
        topic_list?.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        val adapter = PlannerCTopicListAdapter(thisstudentchapter.topics)
        topic_list?.adapter = adapter
        adapter.notifyDataSetChanged()
    }
}
