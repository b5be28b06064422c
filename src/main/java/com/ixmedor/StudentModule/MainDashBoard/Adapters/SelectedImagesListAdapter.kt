/*
 * Shows picked images, one row per string in Images, using single_selected_imageview rows;
 * SelectedImagesViewHolder binds each string with the shared listener.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R

/**
 * Images is an ArrayList the caller can keep editing; the row count follows its current size, but
 * the adapter is not told of changes by itself.
 */
class SelectedImagesListAdapter(
    var Images: ArrayList<String>,
    var clickListner: onSelectedImagesClickListner
)
    : RecyclerView.Adapter<SelectedImagesViewHolder>() {
    override fun getItemCount(): Int {
        return Images.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedImagesViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.single_selected_imageview,
            parent, false
        )
        return SelectedImagesViewHolder(itemView)
    }
    override fun onBindViewHolder(holder: SelectedImagesViewHolder, position: Int) {
        holder.initialize(Images[position], clickListner)
    }
}
