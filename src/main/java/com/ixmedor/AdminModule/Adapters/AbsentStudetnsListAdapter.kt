/*
 * Supplies a RecyclerView with absent-student rows: each row is inflated from
 * single_students_view, and on bind the student at that position and the shared click listener go
 * to AbsentStudnetslistViewHolder.initialize.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.StudentAttendance.AbsentStudent
import com.ixmedor.R

class AbsentStudetnsListAdapter(
    var items: MutableList<AbsentStudent>,
    var clickListner: onAbsentStudentClickListner
): RecyclerView.Adapter<AbsentStudnetslistViewHolder>() {


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsentStudnetslistViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context).inflate(R.layout.single_students_view, parent,false)
        return AbsentStudnetslistViewHolder(layoutInflater)
    }

    override fun onBindViewHolder(holder: AbsentStudnetslistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
    /**
     * Swaps in the given list by reference, without copying it; notifyDataSetChanged then makes
     * the view recount through getItemCount and rebind every row.
     */
    fun filterList(filteredNames: MutableList<AbsentStudent>) {
        this.items = filteredNames
        notifyDataSetChanged()
    }


}
