/*
 * Binds one image row: the given string goes, with the row's context and RoundedImageView, to
 * SaveStudentInfo().Load_Round_image, the remove icon is hidden, and a click returns the string
 * and position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo

class SelectedImagesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * lateinit: reading these before the first initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dashboard_cell_logo: RoundedImageView
    private lateinit var remove_image: AppCompatImageView

    fun initialize(
            examination: String,
            action: onSelectedImagesClickListner
    ) {
        dashboard_cell_logo =  itemView.findViewById<RoundedImageView>(R.id.gallery_imageview)
        remove_image =  itemView.findViewById<AppCompatImageView>(R.id.remove_image)

        remove_image.visibility = View.GONE

        // A new SaveStudentInfo is created on each bind.
        SaveStudentInfo().Load_Round_image(
                examination, itemView.context, dashboard_cell_logo
        )

        itemView.setOnClickListener {
            action.onItemClick(examination, adapterPosition)
        }
    }
}
