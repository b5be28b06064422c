/*
 * Binds a list of Rating entries to a RecyclerView. Each row is inflated from
 * single_teacher_rate_view and filled by OverallRatinglistViewHolder.initialize with its entry and
 * the shared click listener.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.TeacherRatings.Rating

class OverallRatingListAdapter(var items :List<Rating>, var clickListner: onRatingClickListner):
    RecyclerView.Adapter<OverallRatinglistViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverallRatinglistViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_teacher_rate_view, parent, false)
        return OverallRatinglistViewHolder(view)
    }

    /**
     * position indexes straight into items, so items must not shrink unless the adapter is
     * notified first.
     */
    override fun onBindViewHolder(holder: OverallRatinglistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
}
