/*
 * Binds one gallery row: it looks up the image and select_image views, loads the item's file path
 * into the rounded image, shows select_image unless the item is marked Not Selected, and sends
 * taps to the listener.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.GalleryImages
import com.ixmedor.StudentModule.Constants.SaveStudentInfo

class GalleryImagesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private lateinit var dashboard_cell_logo:RoundedImageView
    private lateinit var select_image:AppCompatImageView


    fun initialize(examination: GalleryImages, action: onImagesClickListner) {

        dashboard_cell_logo = itemView.findViewById(R.id.gallery_imageview)
        select_image = itemView.findViewById(R.id.select_image)

        val saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Round_image("file://"+examination.image_Path,itemView.context,dashboard_cell_logo)


        // Exact, case-sensitive match: only "Not Selected" hides select_image; any other value
        // shows it.
        if (examination.selected_or_Not.equals("Not Selected")){
            select_image.visibility = View.GONE
        }else{
            select_image.visibility = View.VISIBLE
        }




        itemView.setOnClickListener { action.onItemClick(examination, adapterPosition) }
    }
}
