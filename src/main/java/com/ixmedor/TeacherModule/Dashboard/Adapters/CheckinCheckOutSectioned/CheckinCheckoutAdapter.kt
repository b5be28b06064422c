/*
 * Shows a flat list of Checkinout records, one single_checkin_checkout_view row each, with the
 * record's in_time and out_time in two TextViews. The list is stored once when the adapter is
 * built. RecyclerView asks getItemCount how many rows there are. It then creates holders through
 * onCreateViewHolder, which look up both TextViews once per inflated row. Finally,
 * onBindViewHolder copies the record at each position into those views.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters.CheckinCheckOutSectioned

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.CheckInCheckOut.Checkinout

class CheckinCheckoutAdapter(context: Context, data: List<Checkinout>) :
    RecyclerView.Adapter<CheckinCheckoutAdapter.Checkinout_HomeworkViewHolder>() {
    private var items: List<Checkinout>? = null
    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
        this.items = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Checkinout_HomeworkViewHolder {
        val itemView: View = inflater.inflate(R.layout.single_checkin_checkout_view, parent, false)
        return Checkinout_HomeworkViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: Checkinout_HomeworkViewHolder, position: Int) {
        val model: Checkinout? = if (items == null) null else items!![position]
        holder.checkin.setText(model?.in_time)
        holder.checkout.setText(model?.out_time)
    }

    override fun getItemCount(): Int {
        // The row count is the list size, or 0 for a null list, so RecyclerView only binds
        // positions 0 to size minus 1.
        return if (items == null) 0 else items!!.size
    }

    class Checkinout_HomeworkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkin: TextView
        var checkout: TextView

        init {
            checkin = itemView.findViewById(R.id.checkin)
            checkout = itemView.findViewById(R.id.checkout)
        }
    }
}
