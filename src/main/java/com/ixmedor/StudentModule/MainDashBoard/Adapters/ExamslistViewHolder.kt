/*
 * Binds one Examination to a list row. It shows the exam name and the exam_date passed through
 * SaveStudentInfo.Formate_Date, and reports clicks with the examination and its position to
 * onExamClickListner.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.Exams.Examination

class ExamslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var Exam_name: TextView? = null
    private var Date: TextView? = null
     /**
      * Public, and null until the first initialize call looks it up.
      */
     var Selected_Exam: LinearLayout? = null
    val saveStudentInfo : SaveStudentInfo = SaveStudentInfo()

    fun initialize(examination: Examination, action: onExamClickListner) {
        Exam_name = itemView.findViewById(R.id.exam_name)
        Date = itemView.findViewById(R.id.date)
        Selected_Exam = itemView.findViewById(R.id.selected_exam)


        Exam_name?.setText(examination.exam_name)
        Date?.setText(saveStudentInfo.Formate_Date(examination.exam_date,itemView.context))

        itemView.setOnClickListener {
            // adapterPosition is read when the click happens and can be RecyclerView.NO_POSITION
            // while the row is being laid out or removed.
            action.onItemClick(examination, adapterPosition)
        }

    }
}
