/*
 * Shows a chapter's name in a row and tells the listener which chapter was tapped and at what
 * position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Chpaters.ThisSubjectsChapert

class ChapterslistViewHolder(itemView:View) : RecyclerView.ViewHolder(itemView){
    private var subject_title: TextView?=null

    fun initialize(thisstudentchapter: ThisSubjectsChapert, action: onChpaterClickListner) {
        subject_title=itemView.findViewById(R.id.subject_title)
        subject_title?.text=thisstudentchapter.chapter_name

        itemView.setOnClickListener {
            // The chapter object is captured at bind time, while the position is read at tap time.
            action.onItemClick(thisstudentchapter, adapterPosition)
        }

    }




}
