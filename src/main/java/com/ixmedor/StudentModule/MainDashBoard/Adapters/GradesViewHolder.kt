/*
 * Binds one Grade row into four text views: desc into subject_name, start into theory_marks, end
 * into practicle_marks and grade into total_marks. Views are looked up again on each bind and any
 * that is missing is skipped.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Grades.Grade

class GradesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var subject_name: TextView? = null
    private var theory_marks: TextView? = null
    private var practicle_marks: TextView? = null
    private var total_marks: TextView? = null
    var Selected_Exam: LinearLayout? = null


    fun initialize(result: Grade, action: onGradeClickListner) {

        subject_name = itemView.findViewById(R.id.subject_name)
        theory_marks = itemView.findViewById(R.id.theory_marks)
        practicle_marks = itemView.findViewById(R.id.practicle_marks)
        total_marks = itemView.findViewById(R.id.total_marks)

        if (subject_name != null) {
            subject_name!!.setText(result.desc)
        }

        if (theory_marks != null) {
            theory_marks!!.setText(result.start)
        }
        if (practicle_marks != null) {
            practicle_marks!!.setText(result.end)
        }

        if (total_marks != null) {
            total_marks!!.setText(result.grade)
        }

        // The listener lambda reads adapterPosition when tapped, not at bind, so it reports the
        // row's current place; RecyclerView can give NO_POSITION (-1) for a row no longer in the
        // adapter.
        itemView.setOnClickListener { action.onGradeClickListner(result, adapterPosition) }
    }
}
