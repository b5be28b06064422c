/*
 * Shows study resource images in a RecyclerView. Each item is an Int that is handed to
 * StudyResourceslistViewHolder, which loads it as an image. Clicks return that same Int and its
 * position to the shared listener.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R

class StudyResourcesListAdapter (
    var items: Array<Int>, var clickListner: onResourceClickListner):
    RecyclerView.Adapter<StudyResourceslistViewHolder>()
{

    override fun getItemCount(): Int {
       return  items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudyResourceslistViewHolder {
        return StudyResourceslistViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.single_resource_view,
            parent,
            false
        ))
    }

    /**
     * The Int at this position is passed unchanged to the holder.
     */
    override fun onBindViewHolder(holder: StudyResourceslistViewHolder, position: Int) {
        holder.initialize(items!!.get(position),clickListner)
    }
}
