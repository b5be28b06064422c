/*
 * Turns each withdrawn Student in items into one single_students_view row, bound by
 * WithDrawStudnetslistViewHolder. Every row shares the clickListner given at construction.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.WithdrawStudents.Student
import com.ixmedor.R

class WithdrawStudentsListAdapter(var items: List<Student>,
                        var clickListner: onWithdrawStudentClickListner
):RecyclerView.Adapter<WithDrawStudnetslistViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WithDrawStudnetslistViewHolder {
        return WithDrawStudnetslistViewHolder(
            LayoutInflater.from(parent.context)
            .inflate(R.layout.single_students_view, parent, false))
    }

    override fun onBindViewHolder(holder: WithDrawStudnetslistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)


    }


    /**
     * Assigns the given list as items and calls notifyDataSetChanged, which rebinds every visible
     * row. The adapter keeps no separate copy for restoring the unfiltered list.
     */
    fun filterList(filteredNames: List<Student>) {
        this.items = filteredNames
        notifyDataSetChanged()
    }

}
