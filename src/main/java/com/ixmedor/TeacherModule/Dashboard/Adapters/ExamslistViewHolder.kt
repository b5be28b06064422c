/*
 * Fills one exam row with its name and date and makes the row report clicks to the listener.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Exams.Exam

class ExamslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var exam_title: TextView? = null

    private var date: TextView? = null

    fun initialize(exam: Exam, action: onExamClickListner) {

        exam_title = itemView.findViewById(R.id.exam_title)
        date = itemView.findViewById(R.id.date)

        exam_title?.text = exam.exam_name
        date?.text = exam.exam_date

        // Set again on each bind, replacing the listener left by the previous item on a recycled
        // row.
        itemView.setOnClickListener {
            action.onExamClickListner(exam, adapterPosition)

        }
    }


}
