/*
 * Supplies a RecyclerView with absent-employee rows, inflating the same single_students_view
 * layout used for students and passing each position's employee and the shared listener to
 * AbsentTeacherslistViewHolder.initialize.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.TeacherAttendance.AbsentEmployee
import com.ixmedor.R

class AbsentTeacherListAdapter(
    var items: MutableList<AbsentEmployee>,
    var clickListner: onAbsentTeacherClickListner
): RecyclerView.Adapter<AbsentTeacherslistViewHolder>() {


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsentTeacherslistViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context).inflate(R.layout.single_students_view, parent,false)
        return AbsentTeacherslistViewHolder(layoutInflater)
    }

    override fun onBindViewHolder(holder: AbsentTeacherslistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
    /**
     * Replaces the held list with the caller's list itself, not a copy; notifyDataSetChanged
     * re-reads the count and rebinds all rows.
     */
    fun filterList(filteredNames: MutableList<AbsentEmployee>) {
        this.items = filteredNames
        notifyDataSetChanged()
    }


}
