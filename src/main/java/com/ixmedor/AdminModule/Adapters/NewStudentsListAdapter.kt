/*
 * Feeds newly admitted students to a RecyclerView using the single_new_students_view layout. Each
 * bind passes the student at that position and the shared click listener to
 * NewStudnetslistViewHolder.initialize. filterList replaces the shown list wholesale and refreshes
 * every row.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.NewAdmission.Student
import com.ixmedor.R

class NewStudentsListAdapter(items: List<Student>, clickListner: onNewStudentClickListner)
    : RecyclerView.Adapter<NewStudnetslistViewHolder>() {

    var items:List<Student> = items
    var clickListner:onNewStudentClickListner = clickListner

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewStudnetslistViewHolder {
        val n = LayoutInflater.from(parent.context)
        // Inflated against parent for layout params but not attached, because RecyclerView adds
        // the row itself.
        val view = n.inflate(R.layout.single_new_students_view, parent, false)
        return NewStudnetslistViewHolder(view)
    }

    override fun onBindViewHolder(holder: NewStudnetslistViewHolder, position: Int) {
        holder.initialize(items.get(position),clickListner)
    }

    fun filterList(filteredNames: List<Student>) {
        // The reference is swapped rather than copied. notifyDataSetChanged must follow so the
        // item count and rows match the new list.
        this!!.items = filteredNames

        notifyDataSetChanged()
    }





}
