/*
 * Binds one picked image, given as a string, into a grid cell: the string goes through
 * SaveStudentInfo.Load_Round_image into the rounded view, and a tap on the cell reports the string
 * and its current position to the listener.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo

class SelectedImagesViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private lateinit var dashboard_cell_logo: RoundedImageView
    private lateinit var remove_image: AppCompatImageView

    fun initialize(examination: String, action: onSelectedImagesClickListner){

        dashboard_cell_logo = itemView.findViewById(R.id.gallery_imageview)
        remove_image   = itemView.findViewById(R.id.remove_image)

        val saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Round_image(examination, itemView.context, dashboard_cell_logo)

        itemView.setOnClickListener {

            // adapterPosition is read when the tap happens rather than at bind time, so it
            // reflects any moves made after binding.
            action.onItemClick(examination, adapterPosition)
        }

    }
}
