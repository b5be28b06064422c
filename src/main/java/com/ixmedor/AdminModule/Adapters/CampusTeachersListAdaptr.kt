/*
 * Feeds a list of Employee items into a RecyclerView. Each row is inflated from the
 * single_teacher_attendance_view layout. On bind, the adapter passes the item and the single click
 * listener shared by every row to TeacherListlistViewHolder.initialize.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.CampusTeachers.Employee
import com.ixmedor.R

class CampusTeachersListAdaptr(
    var items: List<Employee>,
    var clickListner: onCampusTeacherClickListner
) :
    RecyclerView.Adapter<TeacherListlistViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeacherListlistViewHolder {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView, while parent
        // still supplies its layout params.
        return TeacherListlistViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_teacher_attendance_view,parent,false))
    }

    override fun onBindViewHolder(holder: TeacherListlistViewHolder, position: Int) {
        val item = items[position]
        holder.initialize(item, clickListner)
    }



}
