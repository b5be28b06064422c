/*
 * Binds one image of a submitted diary into the shared image cell layout, loading its Link into
 * the rounded view through SaveStudentInfo and reporting taps with the ImageX and its current
 * position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.Diary.ImageX

class SubmittedDiaryImagesViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private lateinit var dashboard_cell_logo: RoundedImageView
    private lateinit var remove_image: AppCompatImageView

    fun initialize(imageX: ImageX, action: onDiarymagesClickListner){

        dashboard_cell_logo = itemView.findViewById(R.id.gallery_imageview)
        remove_image   = itemView.findViewById(R.id.remove_image)
        // Submitted images are read-only, so the remove button is hidden
        remove_image.visibility = View.GONE

        val saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Round_image(imageX.Link, itemView.context, dashboard_cell_logo)

        itemView.setOnClickListener {
            // The position is read at tap time; RecyclerView gives NO_POSITION (-1) if the row was
            // removed before the tap is handled.
            action.onItemClick(imageX, adapterPosition)
        }
    }
}
