/*
 * Binds an exam-type name to a row and wires a click that reports the name and position to
 * onExamTypesClickListner.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R

class ExamsTyeslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var Exam_name: TextView? = null
     var Selected_Exam: LinearLayout? = null


    fun initialize(examination: String, action: onExamTypesClickListner) {
        Exam_name = itemView.findViewById(R.id.exam_name)
        Selected_Exam = itemView.findViewById(R.id.selected_exam)

        Exam_name?.setText(examination)

        // The listener is replaced on every bind and adapterPosition is read at click time, so a
        // recycled row reports its current item.
        itemView.setOnClickListener {
            action.onExamTypesClickListner(examination, adapterPosition)
        }

    }
}
