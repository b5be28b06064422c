/*
 * Row holder used by SubjectsListAdapter. It shows a ThisStudentSubject's subject text and reports
 * taps through onItemClick, with the record and the row's current adapter position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Subjects.ThisStudentSubject

class SubjectslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var subject_title: TextView? = null
    fun initialize(
        thisstudentsubject: ThisStudentSubject,
        action: onSubjectClickListner
    ) {
        // The view is looked up again on every bind. If the layout lacks subject_title, the text
        // step is skipped rather than failing.
        subject_title = itemView.findViewById<TextView?>(R.id.subject_title)
        if (subject_title != null) {
            subject_title!!.text = thisstudentsubject.subject
        }
        itemView.setOnClickListener {
            action.onItemClick(thisstudentsubject, adapterPosition)
        }
    }

}
