/*
 * Shows a list of Dmc results: each row inflates single_grade_dmc_view and
 * GradeResultcardViewHolder.initialize fills it from items[position] and attaches the shared
 * onSubjClickListner.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.DMC.Dmc

class GradeDMCListAdapter(var items:List<Dmc>,var clickListner:onSubjClickListner): RecyclerView.Adapter<GradeResultcardViewHolder>() {

    /**
     * The row count follows items; an empty list shows no rows.
     */
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradeResultcardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_grade_dmc_view, parent, false)
        return GradeResultcardViewHolder(view)
    }

    override fun onBindViewHolder(holder: GradeResultcardViewHolder, position: Int) {

        holder.initialize(items[position],clickListner)

    }
}
