/*
 * Feeds a RecyclerView with previous planner entries. Each row is inflated from
 * single_planner_view and wrapped in a PreviousPlannerlistViewHolder. On bind, the holder fills
 * the row from the item at that position and routes clicks to the one listener shared by all rows.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners.Previou

class PreviousPlannersListAdapter (
    var items: List<Previou>, var clickListner: onPreviousPlannerClickListner):
    RecyclerView.Adapter<PreviousPlannerlistViewHolder>()
{

    override fun getItemCount(): Int {
       return  items.size
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviousPlannerlistViewHolder {
        return PreviousPlannerlistViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.single_planner_view,
            parent,
            false
        ))
    }

    override fun onBindViewHolder(holder: PreviousPlannerlistViewHolder, position: Int) {
        holder.initialize(items!!.get(position),clickListner)
    }
}
