/*
 * Lists per-class Student counts in rows inflated from single_students_count_view;
 * StudentCountViewHolder fills each row, including the male-plus-female total, and forwards taps
 * to the shared listener.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.Studentscounts.Student
import com.ixmedor.R

class StudentsCountsListAdapter(
        var items: List<Student>,
        var clickListner: onStudentCountsClickListner
) : RecyclerView.Adapter<StudentCountViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentCountViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.single_students_count_view, parent, false)

        return StudentCountViewHolder(view)
    }

    override fun onBindViewHolder(holder: StudentCountViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }

    /**
     * Swaps in the caller's filtered list and calls notifyDataSetChanged, so getItemCount and
     * every bound row reflect it; an empty list leaves no rows.
     */
    fun filterList(filteredNames: List<Student>) {
        this.items = filteredNames
        notifyDataSetChanged()
    }
}
