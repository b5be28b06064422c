/*
 * Adapter for the day-wise Student list: each row is inflated from single_att_student_view and
 * handed to StudentListlistViewHolder's initialize with the shared onStudentClickListner.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.AttByDay.Student

class AttStudentsByDayListAdapter (var items: List<Student>, var clickListner: onStudentClickListner) : RecyclerView.Adapter<StudentListlistViewHolder>(){

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentListlistViewHolder {
        return StudentListlistViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_att_student_view, parent, false))

    }

    override fun onBindViewHolder(holder: StudentListlistViewHolder, position: Int) {
        // Binding runs again whenever a view is recycled or scrolled back in, so the holder's
        // initialize runs many times for one view.
        holder.initialize(items[position], clickListner)
    }


}
