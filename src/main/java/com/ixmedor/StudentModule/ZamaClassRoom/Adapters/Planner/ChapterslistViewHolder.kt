/*
 * Binds one PlannerSubjects subject row and shows its subject name. A tap anywhere on the row is
 * reported to onChpaterClickListner.onItemClick with the subject and its adapter position at tap
 * time.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects.Subject

class ChapterslistViewHolder(itemview: View): RecyclerView.ViewHolder(itemview) {
    private var subject_title: TextView? = null
    fun initialize(thisstudentchapter: Subject, action: onChpaterClickListner){
        subject_title = itemView.findViewById(R.id.subject_title)
        subject_title?.text = thisstudentchapter.subject
        // The whole row is clickable, and the listener is replaced on every bind so it always
        // carries the current subject.
        itemView.setOnClickListener {
            action.onItemClick(thisstudentchapter, adapterPosition)
        }
    }

}
