/*
 * Shows one online quiz result in a list row. initialize finds ten text views and copies the
 * result's fields into them, with the subject going into the title view and a percent sign added
 * to the percentage. It then registers a click handler that passes the result and the current
 * adapter position to the listener. The lookups repeat on every bind.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.OnlineTestResult.QuizResult
import com.ixmedor.R

class OnlineResultsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var name:TextView? = null
    private var father_name:TextView? = null
    private var date:TextView? = null
    private var total_marks:TextView? = null

    private var title:TextView? = null
    private var obtained_marks:TextView? = null
    private var percentage:TextView? = null

    private var sq_marks:TextView? = null
    private var lq_marks:TextView? = null
    private var quiz:TextView? = null


    /**
     * The parameter named syllabu holds the QuizResult being shown.
     */
    fun initialize(syllabu: QuizResult, action: ononlineTestResultClickListner) {
        name = itemView.findViewById(R.id.name)
        father_name = itemView.findViewById(R.id.father_name)
        date = itemView.findViewById(R.id.date)
        total_marks = itemView.findViewById(R.id.total_marks)

        title = itemView.findViewById(R.id.title)
        obtained_marks = itemView.findViewById(R.id.obtained_marks)
        percentage = itemView.findViewById(R.id.percentage)
        sq_marks = itemView.findViewById(R.id.sq_marks)
        lq_marks = itemView.findViewById(R.id.lq_marks)
        quiz = itemView.findViewById(R.id.quiz)

        name?.text = syllabu.name
        father_name?.text  = syllabu.father_name
        date?.text = syllabu.date_created
        total_marks?.text = syllabu.total_marks
        title?.text = syllabu.subject
        obtained_marks?.text = syllabu.obtained_marks
        // The percent sign is appended to the stored value, so "85" is shown as "85%".
        percentage?.text = syllabu.percentage+"%"
        sq_marks?.text = syllabu.sq_marks
        lq_marks?.text = syllabu.lq_marks
        quiz?.text = syllabu.quiz

        itemView.setOnClickListener {
            // Position is read at click time and may be NO_POSITION (-1) if the row was removed.
            action.ononlineTestResultClickListner(syllabu,adapterPosition)
        }
    }





}
