/*
 * Binds one ShortQuest to a row by showing its question as the title and reporting taps with the
 * item and the row's position read at tap time.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.SQ.ShortQuest

class SQlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private  var title: TextView? = null

    fun initialize(shortQuest: ShortQuest, action: onSQClickListner) {
        title = itemView.findViewById(R.id.title)

        title?.text = shortQuest.question

        itemView.setOnClickListener {
            action.onSQClickListner(shortQuest, adapterPosition)
        }
    }



}
