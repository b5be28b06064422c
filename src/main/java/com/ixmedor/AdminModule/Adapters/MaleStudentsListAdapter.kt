/*
 * Lists male students in single_students_view rows through MaleStudnetslistViewHolder. The shown
 * list can be replaced with filterList.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.MaleStd.Student
import com.ixmedor.R

/**
 * Student here is the MaleStd model, not the FemaleStudents one, so each adapter only accepts its
 * own list type.
 */
class MaleStudentsListAdapter(
    var items: List<Student>,
    var clickListner: onMaleStudentClickListner
) :
    RecyclerView.Adapter<MaleStudnetslistViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaleStudnetslistViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.single_students_view,
            parent, false
        )
        return MaleStudnetslistViewHolder(view)
    }

    override fun onBindViewHolder(holder: MaleStudnetslistViewHolder, position: Int) {
        val Item = items[position]
        holder.initialize(Item, clickListner)
    }

    /**
     * Swaps in the given list, e.g. names matching a search, and redraws all rows with
     * notifyDataSetChanged, because no per-item diff is computed.
     */
    fun filterList(filteredNames: List<Student>) {
        items = filteredNames
        notifyDataSetChanged()
    }
}
