/*
 * Feeds a list of Diary entries to a RecyclerView. It inflates one single_notification_view row
 * per entry, and on bind hands the entry and the shared click listener to
 * NotificationlistViewHolder.initialize.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Reminders.Diary

/**
 * items is a public var, so assigning a new list shows nothing until the caller also notifies the
 * adapter of the change.
 */
class NotificationsListAdapter(var items :List<Diary>, var clickListner: onNotificationClickListner): RecyclerView.Adapter<NotificationlistViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationlistViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_notification_view, parent, false)
        return NotificationlistViewHolder(view);
    }

    override fun onBindViewHolder(holder: NotificationlistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }

}
