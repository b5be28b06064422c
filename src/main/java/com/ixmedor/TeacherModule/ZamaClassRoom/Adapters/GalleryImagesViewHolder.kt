/*
 * Binds one picked image to a gallery row: it loads the picture into a rounded view, shows its
 * caption and reports taps.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Images

class GalleryImagesViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

    private lateinit var dashboard_cell_logo: RoundedImageView
    private lateinit var image_text:TextView

    fun initialize(images: Images, action: onImagesClickListner) {
        dashboard_cell_logo = itemView.findViewById(R.id.gallery_imageview)
        image_text = itemView.findViewById(R.id.image_text)

        val info = SaveStudentInfo()
        info.Load_Round_image(("file://${images.selected_Image}"),itemView.context , dashboard_cell_logo)
        image_text.text = images.image_Text


        itemView.setOnClickListener {
            // The listener receives this row's caption view as well as the model and position.
            action.onItemClick(images,image_text,adapterPosition)
        }

    }


}
