/*
 * Shows an assessment's class and section as labelled text and reports taps on the row. It is
 * bound from AssesstmentsClassesAdapter.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Assesstments.Assesment

class AssClasslistViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
    private var grade: TextView? = null
    private var section: TextView? = null

    fun initialize(item: Assesment, action: onAssesstmentClickListner)
    {
        grade= itemView.findViewById(R.id.grade)
        section= itemView.findViewById(R.id.section)
        // Backticks are needed because class is a Kotlin keyword; a class value of "5" shows as
        // "Class 5".
        grade?.text = "Class ${item.`class`}"
        section?.text = "Section ${item.section}"
        itemView.setOnClickListener{
            // The position comes from adapterPosition when tapped, so it is -1 if the row has been
            // removed.
            action.onAssesstmentClickListner(item,adapterPosition)
        }
    }


}
