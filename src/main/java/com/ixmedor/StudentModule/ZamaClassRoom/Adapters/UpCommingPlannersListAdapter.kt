/*
 * Lists upcoming planner entries of type Coming, inflating single_planner_view for each row and
 * handing the filling of it to PlannerlistViewHolder.initialize together with the listener.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners.Coming

class UpCommingPlannersListAdapter(
    var items: List<Coming>,
    var clickListner: onUpcommingPlannerClickListner
) : RecyclerView.Adapter<PlannerlistViewHolder>() {


    override fun getItemCount(): Int {
        return items.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlannerlistViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.single_planner_view, parent, false)
        return PlannerlistViewHolder(view)

    }

    override fun onBindViewHolder(holder: PlannerlistViewHolder, position: Int) {

        // items is read at bind time, and getItemCount keeps position within its size.
        holder.initialize(items[position],clickListner)
    }
}
