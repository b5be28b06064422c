/*
 * Adapter that shows a list of ClassStudent records, one AttClassListlistViewHolder per visible
 * row, all sharing one click listener.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.AttByDay.ClassStudent

class AttClassesListAdapter (var items: List<ClassStudent>, var clickListner: onClassClickListner) : RecyclerView.Adapter<AttClassListlistViewHolder>(){

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttClassListlistViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's params resolve.
        return AttClassListlistViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_class_view, parent, false))

    }

    override fun onBindViewHolder(holder: AttClassListlistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }


}
