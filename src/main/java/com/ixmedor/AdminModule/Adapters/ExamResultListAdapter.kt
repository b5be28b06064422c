/*
 * Shows a list of exam Result rows. Each row is inflated from single_student_result_view and
 * passed to ExamResultViewHolder.initialize with the item at that position and the one shared
 * click listener.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.Exams.Result
import com.ixmedor.R

class ExamResultListAdapter (var items : List<Result>, var clickListner: onResultClickListner ): RecyclerView.Adapter<ExamResultViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamResultViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return ExamResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_student_result_view, parent, false))
    }

    override fun onBindViewHolder(holder: ExamResultViewHolder, position: Int) {
        holder.initialize(items.get(position), clickListner)
    }

}
