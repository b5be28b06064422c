/*
 * Fills one quiz row with the quiz title, the subject name and the question count. A tap reports
 * the quiz and its position to the listener.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quizeslist.QUIZES

class QuizlistViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var test_title: TextView? = null
    private var subject: TextView? = null
    private var total_marks: TextView? = null

    /**
     * The three views are looked up again on every bind rather than once per holder.
     */
    fun initialize(quizes: QUIZES, action: onQuizClickListner) {
        test_title =itemView.findViewById(R.id.test_title)
        subject =itemView.findViewById(R.id.subject)
        total_marks =itemView.findViewById(R.id.total_marks)

        test_title?.text = quizes.quiz
        subject?.text = quizes.SubjectName
        // The value shown is total_questions, even though the target view is named total_marks.
        total_marks?.text = quizes.total_questions

        // adapterPosition is evaluated at tap time.
        itemView.setOnClickListener { action.onItemClick(quizes, adapterPosition) }
    }

}
