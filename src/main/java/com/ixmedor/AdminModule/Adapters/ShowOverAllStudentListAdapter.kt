/*
 * Lists overall result rows, one per OverallResultX, each inflated from
 * overall_single_student_views and filled in by ShowOverAllStudentlistViewHolder. The holder works
 * out its own serial number from its position, so the adapter passes only the item.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.AdminModule.Models.OverAllResult.OverallResultX
import com.ixmedor.R

class ShowOverAllStudentListAdapter(
    var items: MutableList<OverallResultX>
) : RecyclerView.Adapter<ShowOverAllStudentlistViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShowOverAllStudentlistViewHolder {
        val itemVies = LayoutInflater.from(parent.context)
            .inflate(R.layout.overall_single_student_views, parent, false)
        return ShowOverAllStudentlistViewHolder(itemVies)
    }

    override fun onBindViewHolder(holder: ShowOverAllStudentlistViewHolder, position: Int) {
        holder.initialize(items.get(position))
    }
}
