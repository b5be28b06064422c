/*
 * Lists StudyResources Video entries with the same single_video_view row layout as the topic-video
 * list, with VideoslistViewHolder labelling each row from its status and reporting taps to the
 * listener.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources.Video

class VideosListAdapter(
    var items:  List<Video>,
    var clickListner: onVideoClickListner
):

            RecyclerView.Adapter<VideoslistViewHolder>()
    {


        override fun getItemCount(): Int {
            return items.size
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoslistViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.single_video_view, parent, false)
            return VideoslistViewHolder(view)

        }

        override fun onBindViewHolder(holder: VideoslistViewHolder, position: Int) {

            // items.get(position) is the same lookup as items[position]; an index past the end
            // throws IndexOutOfBoundsException.
            holder.initialize(items.get(position),clickListner)
        }
    }
