/*
 * Binds one Dmc row: each bind looks up the row's text views, writes the subject into subject_name
 * and the grade into total_marks, and reports taps to onSubjClickListner with the row's position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.DMC.Dmc

class GradeResultcardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var subject_name: TextView? = null
    private var theory_marks: TextView? = null
    private var practicle_marks: TextView? = null
    private var total_marks: TextView? = null
    var Selected_Exam: LinearLayout? = null


    fun initialize(result: Dmc, action: onSubjClickListner) {

        subject_name = itemView.findViewById(R.id.subject_name)
        theory_marks = itemView.findViewById(R.id.theory_marks)
        practicle_marks = itemView.findViewById(R.id.practicle_marks)
        total_marks = itemView.findViewById(R.id.total_marks)


        // Each text is set only when its view is found in the layout, so a layout lacking an id
        // skips that field instead of throwing.
        if (subject_name != null) {
            subject_name!!.setText(result.subject)
        }

        if (total_marks != null) {
            total_marks!!.setText(result.grade)
        }

        itemView.setOnClickListener { action.onSubjClickListner(result, adapterPosition) }
    }
}
