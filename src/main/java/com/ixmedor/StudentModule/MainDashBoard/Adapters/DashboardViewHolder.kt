/*
 * Loads one dashboard logo into the cell's rounded image with Glide and reports clicks with that
 * Int and the holder's current adapter position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.R

class DashboardViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    //*****defining the named image view from single_dashboard_cell *******//
    private lateinit var dashboard_cell_logo: RoundedImageView

    fun initialize(examination: Int, action: onDashboardClickListner) {
        dashboard_cell_logo = itemView.findViewById(R.id.gallery_imageview)
        // Glide treats an Int as a resource id. Loading into the same view replaces any earlier
        // request, so a recycled cell does not show a stale image.
        Glide.with(itemView.context).load(examination).into(dashboard_cell_logo)

        itemView.setOnClickListener {
            action.onItemClick(examination, adapterPosition) //passing the logo as well as position
        }

    }
}
