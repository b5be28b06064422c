/*
 * Shows a list of gallery images: each row inflates single_gallery_imageview and hands its
 * GalleryImages item and the shared click listener to GalleryImagesViewHolder.initialize, which
 * does all the binding.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.GalleryImages

class GalleryImagesListAdapter(var Images:ArrayList<GalleryImages>,var clickListner:onImagesClickListner): RecyclerView.Adapter<GalleryImagesViewHolder>() {

    /**
     * Reads Images on each call, so a replaced list counts once the adapter is notified.
     */
    override fun getItemCount() = Images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryImagesViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_gallery_imageview, parent, false)
        return GalleryImagesViewHolder(view)
    }

    override fun onBindViewHolder(holder: GalleryImagesViewHolder, position: Int) {

        holder.initialize(Images[position],clickListner)

    }
}
