/*
 * Supplies Subject records from the Papers models to a RecyclerView: rows come from
 * single_paper_subject_view, and each bind passes the subject and shared listener to
 * PaperslistViewHolder, which may hide rows by mode.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Papers.Subject

class PapersListAdapter(
    var items: List<Subject>,

    var clickListner: onPaperClickListner

) : RecyclerView.Adapter<PaperslistViewHolder>() {

    /**
     * Rows hidden by PaperslistViewHolder still count here, since that filtering happens at bind
     * time.
     */
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaperslistViewHolder {
        return PaperslistViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.single_paper_subject_view,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PaperslistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
}
