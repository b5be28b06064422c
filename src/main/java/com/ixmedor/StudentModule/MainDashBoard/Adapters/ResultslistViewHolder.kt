/*
 * Fills one test result row: initialize binds the subject name given by the caller and the
 * Result's date, title and marks to five text views, then reports taps on the whole row to the
 * listener.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.TestResults.Result
import com.ixmedor.R

class ResultslistViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private var date: TextView? = null
    private var subject:TextView?=null
    private var test_title:TextView?=null
    private var total_marks:TextView?=null
    private var obtained_marks:TextView?=null

    fun initialize(
        event: Result,
        action: oResultClickListner,
        subject_name:String
    ) {
        subject = itemView.findViewById(R.id.subject)
        date = itemView.findViewById(R.id.date)
        test_title=itemView.findViewById(R.id.test_title)
        total_marks= itemView.findViewById(R.id.total_marks)
        obtained_marks=itemView.findViewById(R.id.obtained_marks)

      subject?.text=subject_name;
        date?.text = event.date
        test_title?.text=event.title
        total_marks?.text=event.total_marks

        obtained_marks?.text=event.obtained_marks

        // The position is read at tap time, not bind time, so it matches the row's current place
        // in the adapter.
        itemView.setOnClickListener {
            action.oResultClickListner(event,adapterPosition)
        }
    }
}
