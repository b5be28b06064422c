/*
 * Adapter for a list of image strings. Each row is inflated from single_selected_imageview and
 * bound by SelectedImagesViewHolder with the one shared click listener. The adapter keeps the
 * ArrayList it was given, so changes to it appear only after the owner notifies the adapter.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R

class StudentDiaryImagesListAdater(var Images: ArrayList<String>, var clickListner: onSelectedImagesClickListner):
    RecyclerView.Adapter<SelectedImagesViewHolder>(){

    override fun getItemCount(): Int {
        return Images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedImagesViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_selected_imageview,parent,false)
        return SelectedImagesViewHolder(view)
    }

    override fun onBindViewHolder(holder: SelectedImagesViewHolder, position: Int) {

        // Passes the raw string at this position; how it is loaded is left to the holder.
        holder.initialize(Images[position],clickListner)

    }
}
