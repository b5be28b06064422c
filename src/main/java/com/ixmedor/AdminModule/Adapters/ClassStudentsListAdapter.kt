/*
 * Feeds a list of ClassStudents Student items into a RecyclerView. Rows are inflated from
 * single_att_student_view, and each bind passes the item and the shared
 * onStudentBySubjectClickListner to StudentBySubjectListlistViewHolder.initialize.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.ClassStudents.Student
import com.ixmedor.R

class ClassStudentsListAdapter(
    var items: List<Student>,
    var clickListner: onStudentBySubjectClickListner
) : RecyclerView.Adapter<StudentBySubjectListlistViewHolder>() {
    /**
     * The row count follows items directly, so an empty list shows no rows.
     */
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentBySubjectListlistViewHolder {
        return StudentBySubjectListlistViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.single_att_student_view,parent,false)
        )
    }

    override fun onBindViewHolder(holder: StudentBySubjectListlistViewHolder, position: Int) {
        val item = items[position]
        holder.initialize(item, clickListner)
    }
}
