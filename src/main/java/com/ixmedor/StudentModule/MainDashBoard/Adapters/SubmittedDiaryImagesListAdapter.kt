/*
 * Lists the images of a submitted diary entry, reusing the single_selected_imageview cell; each
 * bound cell gets its ImageX and the shared listener through
 * SubmittedDiaryImagesViewHolder.initialize.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Diary.ImageX

class SubmittedDiaryImagesListAdapter (
    var Images: List<ImageX>?,
    var clickListner: onDiarymagesClickListner
): RecyclerView.Adapter<SubmittedDiaryImagesViewHolder>(){

    override fun getItemCount(): Int {

        // Images must be non-null whenever the RecyclerView asks for a count or binds a row,
        // because both this and onBindViewHolder dereference it with !!.
        return Images?.size!!

    }

    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int ): SubmittedDiaryImagesViewHolder {

        return SubmittedDiaryImagesViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.single_selected_imageview, parent, false ) )
    }


    override fun onBindViewHolder(holder: SubmittedDiaryImagesViewHolder, position: Int) {
        holder.initialize(Images!!.get(position), clickListner)
    }


}
