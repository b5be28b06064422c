/*
 * Row holder for TopicListAdapter. It writes a topic's topic_name into the subject_title view and
 * reports taps with the topic and the current adapter position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Topics.ThisChapertsTopic

class TopiclistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var subject_title: TextView? = null
    fun initialize(
        thisChapertsTopic: ThisChapertsTopic,
        action: onTopicClickListner
    ) {
        subject_title = itemView.findViewById<TextView?>(R.id.subject_title)
        if (subject_title != null) {
            subject_title!!.text = thisChapertsTopic.topic_name
        }
        // A new click listener replaces the old one on each bind, so a recycled row never reports
        // its previous topic.
        itemView.setOnClickListener {
            action.onItemClick(thisChapertsTopic, adapterPosition)
        }
    }

}
