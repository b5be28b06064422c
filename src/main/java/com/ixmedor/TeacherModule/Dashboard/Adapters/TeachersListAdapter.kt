/*
 * Feeds a list of Teacher rows to a RecyclerView. Each row is inflated from
 * single_assign_teacher_view and wrapped in a TeacherslistViewHolder. Each bind hands the holder
 * the teacher at that position plus the one shared click listener.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Teachers.Teacher

class TeachersListAdapter(
    var items: List<Teacher>,
    var clickListner: onTeaceherClickListner
) : RecyclerView.Adapter<TeacherslistViewHolder>() {

    /**
     * The row count is the list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int = items.size


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TeacherslistViewHolder {
        val inflatedView: View = LayoutInflater.from(parent.context).inflate(
            R.layout.single_assign_teacher_view, parent, false)
        return TeacherslistViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: TeacherslistViewHolder, position: Int) {
        val item = items[position]
        holder.initialize(item, clickListner)
    }

}
