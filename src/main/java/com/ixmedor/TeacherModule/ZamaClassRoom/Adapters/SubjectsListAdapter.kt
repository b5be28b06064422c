/*
 * Shows Subject items in a RecyclerView, inflating single_subject_view for each row and letting
 * SubjectslistViewHolder bind each one with the shared onSubjectClickListner. The row count
 * follows items.size, so an empty list shows no rows.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Subjests.Subject

class SubjectsListAdapter(var items: List<Subject>, var clickListner: onSubjectClickListner) :
        RecyclerView.Adapter<SubjectslistViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): SubjectslistViewHolder {
        val view =
                LayoutInflater.from(parent.context).inflate(R.layout.single_subject_view, parent, false)
        return SubjectslistViewHolder(view)
    }

    override fun onBindViewHolder(holder: SubjectslistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
}
