/*
 * Fills a submitted-diary row with the entry's title and notification text and makes the whole row
 * report the entry and its position when tapped.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Diary.SubmittedDiary

class SubmittedDiarylistViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private var title: TextView? = null
    private var notification: TextView? = null

    fun initialize(submittedDiary: SubmittedDiary, action: oSubmittedDiaryClickListner){

        title = itemView.findViewById(R.id.title)
        notification     = itemView.findViewById(R.id.notification)

        // The null checks let the holder bind a layout that lacks either TextView; the row then
        // just shows the other field.
        if(title != null){
            title?.text = submittedDiary.title
        }

        if(notification != null){
            notification?.text = submittedDiary.notification
        }

        itemView.setOnClickListener {
            action.onItemClick(submittedDiary, adapterPosition)
        }
    }
}
