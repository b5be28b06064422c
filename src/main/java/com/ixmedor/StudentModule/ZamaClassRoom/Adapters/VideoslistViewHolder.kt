/*
 * Fills one study-resource video row: the video_type label comes from the Video's status, and a
 * click handler passes the Video and its adapter position to the listener.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources.Video

class VideoslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
{

    private var video_type: TextView? = null


    fun initialize(
        video: Video,
        action: onVideoClickListner

    ) {
        video_type = itemView.findViewById(R.id.video_type)


        // Only status "1" and "2" set a label; other values clear it.
        if (video.status.equals("1")) video_type?.text = "Youtube"
        else if (video.status.equals("2")) video_type?.text = "IxmeDor"
        else video_type?.text = ""




        // adapterPosition is read when the tap happens, not at bind time, so it follows later
        // moves of the row.
        itemView.setOnClickListener{
            action.onItemClick(video,adapterPosition)
        }


    }
}
