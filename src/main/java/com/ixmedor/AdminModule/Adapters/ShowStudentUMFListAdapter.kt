/*
 * Shows a fixed number of rows from single_umf_student_views. The constructor value is both the
 * row count and the value handed to every ShowStudentUMFlistViewHolder, so the adapter keeps no
 * per-row data.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R

class ShowStudentUMFListAdapter(
    var items: Int
) : RecyclerView.Adapter<ShowStudentUMFlistViewHolder>() {

    /**
     * A count of zero shows an empty list.
     */
    override fun getItemCount(): Int {
        return items
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShowStudentUMFlistViewHolder {
        val itemVies = LayoutInflater.from(parent.context)
            .inflate(R.layout.single_umf_student_views, parent, false)
        return ShowStudentUMFlistViewHolder(itemVies)
    }

    override fun onBindViewHolder(holder: ShowStudentUMFlistViewHolder, position: Int) {
        holder.initialize(items.let { it })
    }
}
