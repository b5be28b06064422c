/*
 * Fills a row with the subject name of a Planners Subject and forwards taps to an
 * onSubjectsClickListner, together with the row's adapter position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners.Subject

class SubjectsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var subject_title: TextView? = null
    fun initialize(
        thisstudentchapter: Subject,
        action: onSubjectsClickListner
    ) {
        subject_title = itemView.findViewById<TextView?>(R.id.subject_title)
        if (subject_title != null) {
            subject_title!!.text = thisstudentchapter.subject
        }
        // The position is read when the tap happens, not at bind time, so it follows later moves
        // of the row.
        itemView.setOnClickListener {
            action.onSubjectsClickListner(thisstudentchapter, adapterPosition)
        }
    }

}
