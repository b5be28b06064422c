/*
 * Shows per-subject attendance Student rows in a RecyclerView. It uses the same
 * single_att_student_view layout as the per-day list but binds through
 * ViewBySubjectListlistViewHolder.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.ViewAttBySubjact.Student

/**
 * Student here comes from the ViewAttBySubjact models, not the ViewAttByDay ones. No click
 * listener is taken.
 */
class ViewAttBySubjectListAdapter(
    var items: List<Student>
) : RecyclerView.Adapter<ViewBySubjectListlistViewHolder>() {

    override fun getItemCount(): Int = items.size


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBySubjectListlistViewHolder {
        val inflatedView: View = LayoutInflater.from(parent.context).inflate(
            R.layout.single_att_student_view,
            parent,
            false)
        return ViewBySubjectListlistViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: ViewBySubjectListlistViewHolder, position: Int) {
        val item = items[position]
        holder.initialize(item )
    }

}
