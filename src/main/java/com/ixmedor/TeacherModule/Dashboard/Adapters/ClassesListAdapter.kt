/*
 * Adapter for the class list of Clases.ClassStudent records, inflating single_class_vieww rows
 * bound by ClasslistViewHolder with one shared onClasssClickListner.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Clases.ClassStudent

class ClassesListAdapter (var items: List<ClassStudent>, var clickListner: onClasssClickListner) : RecyclerView.Adapter<ClasslistViewHolder>(){

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClasslistViewHolder {
        return ClasslistViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_class_vieww, parent, false))

    }

    /**
     * Rows are reused, so each bind overwrites the holder's views and listener with the record at
     * this position.
     */
    override fun onBindViewHolder(holder: ClasslistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }


}
