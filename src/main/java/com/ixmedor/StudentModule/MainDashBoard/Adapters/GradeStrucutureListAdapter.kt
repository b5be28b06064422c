/*
 * Shows a list of Grade rows: each row inflates single_grad_structure_view and
 * GradesViewHolder.initialize fills it from items[position] with the shared onGradeClickListner.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Grades.Grade

class GradeStrucutureListAdapter(var items:List<Grade>,var clickListner:onGradeClickListner): RecyclerView.Adapter<GradesViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradesViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_grad_structure_view, parent, false)
        return GradesViewHolder(view)
    }

    override fun onBindViewHolder(holder: GradesViewHolder, position: Int) {

        // Every bind passes the same listener, so one handler receives taps from all rows.
        holder.initialize(items[position],clickListner)

    }
}
