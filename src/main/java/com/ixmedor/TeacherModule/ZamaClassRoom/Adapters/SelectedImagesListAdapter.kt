/*
 * Shows the Images list in a RecyclerView, inflating single_selected_image for each row and
 * passing the item and the shared onImagesClickListner to GalleryImagesViewHolder.initialize.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Images

class SelectedImagesListAdapter(
    Images: ArrayList<Images>,
    var clickListner: onImagesClickListner
) :
    RecyclerView.Adapter<GalleryImagesViewHolder>() {
     /**
      * Holds the constructor's list itself, not a copy, so the caller's later changes to that
      * ArrayList appear once the adapter is notified.
      */
     var Images: ArrayList<Images>

    init {
        this.Images = Images
    }


    override fun getItemCount(): Int {
        return Images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryImagesViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.single_selected_image, parent, false)
        return GalleryImagesViewHolder(view)
    }

    override fun onBindViewHolder(holder: GalleryImagesViewHolder, position: Int) {
        holder.initialize(Images[position], clickListner)
    }

}
