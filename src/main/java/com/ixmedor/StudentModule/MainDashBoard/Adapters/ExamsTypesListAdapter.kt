/*
 * Adapter over exam-type strings; it inflates single_session_exam_view per holder and binds each
 * string with the shared click listener through ExamsTyeslistViewHolder.initialize.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R

class ExamsTypesListAdapter(var items: List<String>, var clickListner: onExamTypesClickListner) : RecyclerView.Adapter<ExamsTyeslistViewHolder>() {
    override fun getItemCount(): Int {
        // The row count follows items.size, so an empty list shows no rows.
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamsTyeslistViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.single_session_exam_view, parent, false)
        return ExamsTyeslistViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: ExamsTyeslistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
}
