/*
 * Fills one paper row according to a shared mode string in Teache_Constants. With "Submitted" the
 * row's selected_exam layout shows only for a subject that has submitted students, with the
 * submitted icon; with "Pending" it shows only when pending students exist, with the pending icon.
 * The click listener is installed whatever the mode or visibility.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Papers.Subject
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants

class PaperslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var subject_name: TextView? = null

    private var date: TextView? = null

    private var class_name: TextView? = null

    private var selected_exam: LinearLayout? = null

    private var submitted_pending: AppCompatImageView? = null

    fun initialize(subject: Subject, action: onPaperClickListner) {

        subject_name = itemView.findViewById(R.id.subject_name)
        date = itemView.findViewById(R.id.date)
        class_name = itemView.findViewById(R.id.class_name)
        selected_exam = itemView.findViewById(R.id.selected_exam)

        submitted_pending = itemView.findViewById(R.id.submitted_pending)

        // Exact, case-sensitive match; any other value, for example "submitted", sets no text or
        // visibility, so a recycled row keeps what its previous bind left.
        if (Teache_Constants.submitted_Panding_Students == "Submitted") {

            if (subject.submitted_students.isNotEmpty())
            {
                // Recycled rows may have been hidden before
                selected_exam?.visibility = View.VISIBLE

                subject_name?.text = subject.subject
                date?.text = subject.paper_date
                class_name?.text = subject.`class`

                // Set as background, replacing the icon from the previous bind.
                submitted_pending?.setBackgroundResource(R.drawable.submitted)

            }else
            {
                // The subject stays in the list and keeps its position; only this layout is
                // hidden.
                selected_exam?.visibility = View.GONE
            }



        } else if (Teache_Constants.submitted_Panding_Students == "Pending") {

            if (subject.pending_students.isNotEmpty())
            {
                // Recycled rows may have been hidden before
                selected_exam?.visibility = View.VISIBLE

                subject_name?.text = subject.subject
                date?.text = subject.paper_date
                class_name?.text = subject.`class`

                submitted_pending?.setBackgroundResource(R.drawable.pending)

            }else
            {
                selected_exam?.visibility = View.GONE
            }



        }

        // Runs in every branch, including when selected_exam was just hidden.
        itemView.setOnClickListener {
            action.onPaperClickListner(subject, adapterPosition)

        }
    }


}
