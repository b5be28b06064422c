/*
 * Shows one row per GradingQualitys in a RecyclerView: each row is inflated from
 * single_result_school_views and filled by schoolResultlistViewHolder.initialize with that item's
 * class, section and grade values.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.AdminModule.Models.ExamStudentResult.GradingQualitys
import com.ixmedor.R

class schoolResultListAdapter (items :List<GradingQualitys>): RecyclerView.Adapter<schoolResultlistViewHolder>() {
    /**
     * The row count and binding both read this list. Assigning a new list does not redraw the rows
     * by itself, so a RecyclerView notify call must follow.
     */
    var items: List<GradingQualitys> = items

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): schoolResultlistViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_result_school_views,parent,false)

        return schoolResultlistViewHolder(view)
    }

    override fun onBindViewHolder(holder: schoolResultlistViewHolder, position: Int) {
        // RecyclerView only passes positions below getItemCount, so get(position) stays within the
        // list.
        holder.initialize(items.get(position))
    }

}
