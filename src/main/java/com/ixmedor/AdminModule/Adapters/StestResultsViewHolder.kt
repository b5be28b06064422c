/*
 * Binds one test result row by copying the student's name, the father's name, the date, the test
 * title and the total and obtained marks from a TestResult into the row's text views. It also
 * makes the whole row clickable, so a tap reports the TestResult and its adapter position to the
 * given onSTestResultClickListner.
 */
package com.ixmedor.AdminModule.Adapters

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.AdminModule.Models.STestResults.TestResult
import com.ixmedor.R

class StestResultsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var name: TextView? = null
    private var father_name: TextView? = null
    private var date: TextView? = null
    private var total_marks: TextView? = null
    private var title: TextView? = null
    private var obtained_marks: TextView? = null

    @SuppressLint("CutPasteId")
    fun initialize(syllabu: TestResult, action: onSTestResultClickListner) {
        name = itemView.findViewById(R.id.std_name)
        father_name = itemView.findViewById(R.id.std_father_name)
        date = itemView.findViewById(R.id.std_date)
        total_marks = itemView.findViewById(R.id.total_marks)
        title = itemView.findViewById(R.id.title)
        obtained_marks = itemView.findViewById(R.id.obtained_marks)

        name?.text = syllabu.name
        father_name?.text = syllabu.father_name
        date?.text = syllabu.date
        total_marks?.text = syllabu.total_marks
        title?.text = syllabu.title
        obtained_marks?.text = syllabu.obtained_marks

        // The listener is set again on every bind and replaces the earlier one, and
        // adapterPosition is read when the click happens, so it reflects the row's current place
        // in the list.
        itemView.setOnClickListener {
            action.onSTestResultClickListner(syllabu, adapterPosition)
        }
    }

}
