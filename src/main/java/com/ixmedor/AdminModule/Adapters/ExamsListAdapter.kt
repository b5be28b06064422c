/*
 * Lists Exam items. Each row is inflated from single_exam_result_view and bound by
 * ExamsViewHolder.initialize with the item at its position and one shared onExamClickListner.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.Exams.Exam
import com.ixmedor.R

class ExamsListAdapter  (var items : List<Exam>, var clickListner: onExamClickListner ): RecyclerView.Adapter<ExamsViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamsViewHolder {
        return ExamsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_exam_result_view, parent, false))
    }

    override fun onBindViewHolder(holder: ExamsViewHolder, position: Int) {
        // Every row gets the same listener instance, and the row supplies the item and its
        // position.
        holder.initialize(items.get(position), clickListner)
    }

}
