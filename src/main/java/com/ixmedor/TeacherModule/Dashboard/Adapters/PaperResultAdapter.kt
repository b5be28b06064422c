/*
 * Supplies ClassStudent records to a RecyclerView: rows are inflated from single_paper_marks_view,
 * and each bind passes the student and the shared onMarksClickListner to SubjectViewHolder.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Clases.ClassStudent

/**
 * items keeps the caller's MutableList itself, so edits made through either reference show only
 * after a notify call.
 */
class PaperResultAdapter(


        var items: MutableList<ClassStudent>,

        var clickListner: onMarksClickListner

) : RecyclerView.Adapter<SubjectViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        return SubjectViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.single_paper_marks_view,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
}
