/*
 * Supplies Exam records to a RecyclerView: rows come from single_exam_view, and each bind passes
 * the exam at that position and the shared listener to ExamslistViewHolder.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Exams.Exam

class ExamsListAdapter(
    var items: List<Exam>,

    var clickListner: onExamClickListner

) : RecyclerView.Adapter<ExamslistViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamslistViewHolder {
        return ExamslistViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.single_exam_view,
                parent,
                false
            )
        )
    }

    /**
     * No range check here; RecyclerView only asks for positions below getItemCount, so 0 to
     * items.size - 1.
     */
    override fun onBindViewHolder(holder: ExamslistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
}
