/*
 * Turns each EmployeeX in items into one single_teachers_view row, bound by TeacherlistViewHolder.
 * Every row reports clicks to the one shared clickListner.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.TeacherInfo.EmployeeX
import com.ixmedor.R

class TeachersListAdapter(var items: List<EmployeeX>,
                        var clickListner: oTeacherClickListner
):RecyclerView.Adapter<TeacherlistViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeacherlistViewHolder {
        return TeacherlistViewHolder(
            LayoutInflater.from(parent.context)
            .inflate(R.layout.single_teachers_view, parent, false))
    }

    override fun onBindViewHolder(holder: TeacherlistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)


    }


    /**
     * Replaces items with the given list itself and redraws every row through
     * notifyDataSetChanged. An empty list leaves the view with no rows.
     */
    fun filterList(filteredNames: List<EmployeeX>) {
        this.items = filteredNames
        notifyDataSetChanged()
    }

}
