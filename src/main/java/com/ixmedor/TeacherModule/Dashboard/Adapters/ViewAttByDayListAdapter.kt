/*
 * Shows per-day attendance Student rows in a RecyclerView. It inflates single_att_student_view for
 * each row and hands the student at that position to a ViewStudentListlistViewHolder.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.ViewAttByDay.Student

/**
 * Takes no click listener, so binding passes only the item.
 */
class ViewAttByDayListAdapter(
    var items: List<Student>
) : RecyclerView.Adapter<ViewStudentListlistViewHolder>() {

    override fun getItemCount(): Int = items.size


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewStudentListlistViewHolder {
        val inflatedView: View = LayoutInflater.from(parent.context).inflate(
            R.layout.single_att_student_view,
            parent,
            false)
        return ViewStudentListlistViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: ViewStudentListlistViewHolder, position: Int) {
        val item = items[position]
        holder.initialize(item )
    }

}
