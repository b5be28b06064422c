/*
 * Shows a nullable list of TutorialsVideos in a RecyclerView, inflating single_tutorial_video_view
 * rows and letting TutorialslistViewHolder fill each one and report taps to the listener.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TutorialsVideos

class TutorialsVideoListAdapter(
    var items: List<TutorialsVideos>?,
    var clickListner: onTutorialVideoClickListner
) : RecyclerView.Adapter<TutorialslistViewHolder>() {


    override fun getItemCount(): Int {
        // A null items list throws NullPointerException here, so the list must be set before the
        // RecyclerView asks for its size; an empty list shows no rows.
        return items!!.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialslistViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.single_tutorial_video_view, parent, false)
        return TutorialslistViewHolder(view)

    }

    override fun onBindViewHolder(holder: TutorialslistViewHolder, position: Int) {

        holder.initialize(items!![position],clickListner)
    }
}
