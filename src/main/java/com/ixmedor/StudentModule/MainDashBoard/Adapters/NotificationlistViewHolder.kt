/*
 * Binds one Diary entry as a notification row: title, date and notification text go into their
 * text views, and a tap reports the entry and its position to onNotificationClickListner.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Reminders.Diary

class NotificationlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var notification_header: TextView? = null
    private var date: TextView? = null
    private var description: TextView? = null


    fun initialize(diary: Diary, action: onNotificationClickListner) {

        notification_header = itemView.findViewById(R.id.notification_header)
        date = itemView.findViewById(R.id.date)
        description = itemView.findViewById(R.id.description)

        // Each field is written only when its view exists in the inflated layout; the views are
        // looked up again on every bind rather than cached.
        if (notification_header != null) {
            notification_header!!.setText(diary.title)
        }

        if (date != null) {
            date!!.setText(diary.date)
        }
        if (description != null) {
            description!!.setText(diary.notification)
        }

        itemView.setOnClickListener { action.onItemClick(diary, adapterPosition) }
    }
}
