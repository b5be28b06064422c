/*
 * Binds one Topic to a checkbox row: the topic name goes into subject_title and the check state
 * comes from status. A click on the checkbox reports the Topic and the row's current adapter
 * position to the listener.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects.Topic

class TopiclistViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var subject_title: TextView? = null
    private var selecct_topic: CheckBox? = null

    fun initialize(thisstudentchapter: Topic, action: onTopicSelectClickListner) {
        subject_title = itemView.findViewById(R.id.subject_title)
        selecct_topic = itemView.findViewById(R.id.selecct_topic)
        // The box is checked only when status equals "1", and any other value unchecks it. A
        // recycled row therefore never keeps the previous Topic's state.
        selecct_topic?.isChecked = thisstudentchapter.status.equals("1")
        subject_title?.text = thisstudentchapter.topic_name
        // A new listener replaces the old one on each bind. adapterPosition is read when the click
        // happens, so it is -1 (NO_POSITION) if the row has been removed.
        itemView.findViewById<CheckBox>(R.id.selecct_topic).setOnClickListener {
            action.onTopicSelectClickListner(thisstudentchapter, adapterPosition)
        }
    }
}
