/*
 * Binds one tutorial video row. Each bind looks up the title and thumbnail views, sets the title
 * text, has Glide load the thumbnail into the rounded image, and installs a click handler that
 * reports the item and its position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TutorialsVideos

class TutorialslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
{

    private var thumbnail_image: RoundedImageView? = null
    private var title: TextView? = null

    fun initialize(
        tutorialsVideos: TutorialsVideos,
        action: onTutorialVideoClickListner
    ) {
        title = itemView.findViewById(R.id.title)
        thumbnail_image = itemView.findViewById(R.id.thumbnail_image)

        title?.text = tutorialsVideos.video_Title

        // Glide loads asynchronously; a new load into the same view replaces the request left from
        // the row's earlier item.
        Glide.with(itemView.context)
            .load(tutorialsVideos.tumbnail)
            .into(thumbnail_image!!)

        itemView.setOnClickListener{
            action.onTutorialVideoClickListner(tutorialsVideos,adapterPosition)
        }


    }
}
