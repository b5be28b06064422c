/*
 * Shows a list of Sm messages: each row is inflated from single_sms_view and handed to
 * SMSlistViewHolder, which binds the item at that position and routes its taps to the one shared
 * listener.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.SMS.Sm

class SMSListAdapter(
    var items: List<Sm>,
    var clickListner: oSMSClickListner
) :
    RecyclerView.Adapter<SMSlistViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SMSlistViewHolder {
        // Passing parent with false gives the row correct layout params without attaching it,
        // leaving that to RecyclerView.
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.single_sms_view,
            parent, false
        )
        return SMSlistViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SMSlistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
}
