/*
 * Binds one application row, showing its type, reason, date and reply. The status string picks
 * exactly one of three icons: accepted, pending or rejected. Because rows are recycled, each bind
 * sets the visibility of all three icons again, so no icon left over from the row's previous item
 * stays showing.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Applications.Application

class ApplicationslistViewHolder (itemView: View):RecyclerView.ViewHolder(itemView) {
    private var application_type: TextView? = null
    private var reason: TextView? = null
    private var reply: TextView? = null
    private var date: TextView? = null
    var Selected_Exam: LinearLayout? =null
    var pending: AppCompatImageView? = null
    var accepted: AppCompatImageView? = null
    var rejected: AppCompatImageView? = null

    fun initialize(item: Application, action: onApplicationsClickListner)
    {
        application_type= itemView.findViewById(R.id.application_type)
        reason= itemView.findViewById(R.id.reason)
        reply= itemView.findViewById(R.id.reply)
        date= itemView.findViewById(R.id.date)
        Selected_Exam = itemView.findViewById(R.id.selected_exam)
        pending = itemView.findViewById(R.id.pending)
        accepted = itemView.findViewById(R.id.accepted)
        rejected = itemView.findViewById(R.id.rejected)
        application_type?.text = item.application
        reason?.text = item.reason
        date?.text = item.date
        reply?.text = item.reply
        // The status is compared as a string: "1" means accepted and "0" means pending. Any other
        // value, including null, an empty string or "2", falls through to rejected. For example,
        // status "0" shows only the pending icon.
        if(item.status == "1"){
            accepted?.visibility = View.VISIBLE
            rejected?.visibility = View.GONE
            pending?.visibility = View.GONE
        }else if(item.status == "0"){
            accepted?.visibility = View.GONE
            rejected?.visibility = View.GONE
            pending?.visibility = View.VISIBLE
        }else{
            accepted?.visibility = View.GONE
            rejected?.visibility = View.VISIBLE
            pending?.visibility = View.GONE
        }
        // The listener gets the item and the position current at tap time, which may be -1 during
        // removal.
        itemView.setOnClickListener{
            action.onItemClick(item,adapterPosition)
        }
    }
}
