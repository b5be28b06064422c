/*
 * Supplies a RecyclerView with student application rows inflated from
 * single_studetn_application_view, passing the student at each position and the shared listener to
 * ApplicationlistViewHolder.initialize.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.StudentApplications.Student
import com.ixmedor.R

class ApplicationsListAdapters(
    var items: MutableList<Student>,
    var clickListner: onStudentApplicationClickListner
): RecyclerView.Adapter<ApplicationlistViewHolder>() {


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplicationlistViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context).inflate(R.layout.single_studetn_application_view, parent,false)
        return ApplicationlistViewHolder(layoutInflater)
    }

    override fun onBindViewHolder(holder: ApplicationlistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
    /**
     * Holds the caller's list itself instead of a copy; notifyDataSetChanged then rebinds every
     * row against the new count.
     */
    fun filterList(filteredNames: MutableList<Student>) {
        this.items = filteredNames
        notifyDataSetChanged()
    }


}
