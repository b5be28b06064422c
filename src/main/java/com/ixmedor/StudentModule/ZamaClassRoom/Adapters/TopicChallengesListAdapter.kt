/*
 * Shows a mutable ArrayList of TopicChallenges, inflating single_topic_chalange_view for each row.
 * TopicChallengelistViewHolder draws the image and title and forwards taps to the shared listener.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TopicChallenges

class TopicChallengesListAdapter(
    var items: ArrayList<TopicChallenges>,
    var clickListner: onTopicChallengeClickListner

) : RecyclerView.Adapter<TopicChallengelistViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TopicChallengelistViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.single_topic_chalange_view, parent, false)
        return TopicChallengelistViewHolder(view)
    }

    /**
     * The adapter holds a reference to the caller's list. Changes made to it elsewhere appear only
     * after the caller notifies the adapter.
     */
    override fun onBindViewHolder(holder: TopicChallengelistViewHolder, position: Int) {
        val item = items.get(position)
        holder.initialize(item, clickListner)
    }
}
