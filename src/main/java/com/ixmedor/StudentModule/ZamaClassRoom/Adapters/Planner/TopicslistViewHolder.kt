/*
 * Binds one Subject to the shared topic-selection checkbox row. subject fills subject_title, and
 * the check state comes from Selection_Status. A click on the checkbox calls onItemClick with the
 * Subject and the row's current adapter position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects.Subject

class TopicslistViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var subject_title: TextView? = null
    private var selecct_subject: CheckBox? = null

    fun initialize(thisstudentchapter: Subject, action: onTopicClickListner) {
        subject_title = itemView.findViewById(R.id.subject_title)
        // The field is named for subjects, but the view it holds has the selecct_topic id, because
        // this holder reuses the topic-selection layout.
        selecct_subject = itemView.findViewById(R.id.selecct_topic)
        // Only the value "1" checks the box. Every other value clears it, so reused rows show the
        // right state.
        selecct_subject?.isChecked = thisstudentchapter.Selection_Status.equals("1")
        subject_title?.text = thisstudentchapter.subject
        itemView.findViewById<CheckBox>(R.id.selecct_topic).setOnClickListener {
            action.onItemClick(thisstudentchapter, adapterPosition)
        }
    }
}
