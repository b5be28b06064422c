/*
 * Displays one study resource by loading its Int item through Glide into the row's image view. A
 * tap reports that Int and its position to the listener.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ixmedor.R

class StudyResourceslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    private lateinit var studey_resource_imae:AppCompatImageView
    fun initialize(topicDetialsSelections: Int, action: onResourceClickListner) {
        studey_resource_imae =itemView.findViewById(R.id.imageview)



        // Glide loads an Int as an Android resource id, and the load is tied to the row context's
        // lifecycle.
        Glide.with(itemView.context).load(topicDetialsSelections).into(studey_resource_imae)

        // The listener receives the same Int that was loaded, not a view or index into a separate
        // list.
        itemView.setOnClickListener { action.onItemClick(topicDetialsSelections, adapterPosition) }
    }

}
