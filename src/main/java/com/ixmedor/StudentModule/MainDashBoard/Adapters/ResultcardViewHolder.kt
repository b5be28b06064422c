/*
 * Fills one subject row of a result card with the subject name, the obtained marks, the sum of
 * five viva mark fields and the total. Taps on the row are forwarded to the listener with the
 * record and its position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.DMC.Dmc

class ResultcardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var Selected_Exam: LinearLayout? =null
    private var subject_name: TextView? = null
    private var theory_marks: TextView? = null
    private var practicle_marks: TextView? = null
    private var total_marks: TextView? = null


    fun initialize(result: Dmc, action: onSubjectClickListner) {
        subject_name = itemView.findViewById(R.id.subject_name)
        theory_marks = itemView.findViewById(R.id.theory_marks)
        practicle_marks = itemView.findViewById(R.id.practicle_marks)
        total_marks  = itemView.findViewById(R.id.total_marks)

        subject_name?.text  = result.subject

        // A dot decides the parse. "45.5" goes through Double and shows "45.5", while "45" goes
        // through Int and shows "45", so whole numbers get no trailing ".0".
        if(result.obtain_marks.contains(".")){
            val mark_one = (result.obtain_marks).toDouble()
            theory_marks?.text  = mark_one.toString()

        }
        else{
            val mark_one = (result.obtain_marks).toInt()
            theory_marks?.text  = mark_one.toString()
        }


        // Each viva field must be integer text. For example, "10", "5", "0", "0", "0" sum to 15,
        // while "7.5" throws NumberFormatException.
        val totalPractical =
            (result.viva_marks).toInt() + (result.vivamarkstwo).toInt() + (result.vivamarksthree).toInt() + (result.vivamarksfour).toInt() + (result.vivamarksfive).toInt()
        practicle_marks?.text = totalPractical.toString()
        // total_marks is shown as received, without parsing.
        total_marks?.text  = result.total_marks
        itemView.setOnClickListener {
               action.onItemClick(result, adapterPosition)
        }
    }
}
