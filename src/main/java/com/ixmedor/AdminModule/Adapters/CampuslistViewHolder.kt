/*
 * Binds one Campuse to a campus row. initialize looks up five TextViews on each call and fills
 * them from school_name, school_address, phone_no, mobile_no and the joined coordinates. It also
 * registers a row click that sends the campus and its adapter position to onCampusClickListner.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.Login.Campuse
import com.ixmedor.R

class CampuslistViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var campus_name: TextView? = null
    private var address: TextView? = null
    private var phone: TextView? = null
    private var cell: TextView? = null
    private var lat_lngg: TextView? = null

    fun initialize(student: Campuse, action: onCampusClickListner) {
        campus_name = itemView.findViewById(R.id.campus_name)
        address = itemView.findViewById(R.id.address)
        phone = itemView.findViewById(R.id.phone)
        cell = itemView.findViewById(R.id.cell)
        lat_lngg = itemView.findViewById(R.id.lat_lngg)

        campus_name?.text = student.school_name
       address?.text = student.school_address
       phone?.text = student.phone_no
       cell?.text = student.mobile_no
       // Joins the two coordinate strings with a comma, so "31.5" and "74.3" show as "31.5,74.3".
       lat_lngg?.text = student.campus_lat+ ","+ student.campus_lng

        // The listener is replaced on every bind, so a recycled row reports the campus bound last.
        // adapterPosition is read when the click happens, not when the row is bound.
        itemView.setOnClickListener {
            action.onCampusClickListner( student, adapterPosition)
        }
    }
}
