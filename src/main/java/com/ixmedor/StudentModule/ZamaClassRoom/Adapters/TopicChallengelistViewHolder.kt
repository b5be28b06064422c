/*
 * Shows a topic challenge row. Glide loads the challenge's image into the imageview, the title
 * text is set, and taps are forwarded with the record and the adapter position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TopicChallenges

class TopicChallengelistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private lateinit var studey_resource_imae: AppCompatImageView
    private var title: TextView? = null
    fun initialize(topicChallenges: TopicChallenges, action: onTopicChallengeClickListner) {
        // Unlike title, this view is a non-null lateinit, so the layout must contain
        // R.id.imageview; a missing view is not tolerated here the way it is for title.
        studey_resource_imae = itemView.findViewById(R.id.imageview)
        title = itemView.findViewById<TextView?>(R.id.title)

        // Glide loads asynchronously, so the image may appear after the title. When a recycled
        // holder is rebound, the new load into the same view replaces the earlier one.
        Glide.with(itemView.context).load(topicChallenges.image).into(studey_resource_imae)
        if (title != null) {
            title!!.text = topicChallenges.title
        }

        itemView.setOnClickListener {
            action.onItemClick(topicChallenges, adapterPosition)
        }
    }

}
