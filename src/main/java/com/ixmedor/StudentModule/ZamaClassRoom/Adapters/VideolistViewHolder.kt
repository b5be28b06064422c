/*
 * Fills one topic-video row by setting its video_type label from the status field and registering
 * a click handler that reports the TopicVideo and its adapter position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Syallabus.TopicVideo

class VideolistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
{

    private var video_type: TextView? = null


    fun initialize(
        topicVideo: TopicVideo,
        action: onTopicVideoClickListner

    ) {
        video_type = itemView.findViewById(R.id.video_type)


        // Only "1" and "2" set a label; any other status clears it.
        if (topicVideo.status.equals("1")) video_type?.text = "Youtube"
        else if (topicVideo.status.equals("2")) video_type?.text = "IxmeDor"
        else video_type?.text = ""




        // Each bind replaces the previous handler, so a recycled row reports the item it now
        // shows.
        itemView.setOnClickListener{
            action.onItemClick(topicVideo,adapterPosition)
        }


    }
}
