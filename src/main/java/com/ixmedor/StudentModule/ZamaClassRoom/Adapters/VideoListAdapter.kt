/*
 * Lists TopicVideo entries, inflating single_video_view for each row; VideolistViewHolder labels
 * the row from the video's status and reports taps with the item and position to the listener.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Syallabus.TopicVideo

class VideoListAdapter(
    var items: List<TopicVideo>,
    var clickListner: onTopicVideoClickListner
) : RecyclerView.Adapter<VideolistViewHolder>() {


    override fun getItemCount(): Int {
        return items.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideolistViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.single_video_view, parent, false)
        return VideolistViewHolder(view)

    }

    override fun onBindViewHolder(holder: VideolistViewHolder, position: Int) {

        // The item is read from items at bind time, so reassigning items needs a notify call
        // before rows refresh.
        holder.initialize(items[position],clickListner)
    }
}
