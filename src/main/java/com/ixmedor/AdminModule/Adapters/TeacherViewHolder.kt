/*
 * Binds one group row. It shows the Employee's title and the number of entries in its employees as
 * text, and reports row taps with the Employee and the current adapter position.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.TeacherInfo.Employee
import com.ixmedor.R

class TeacherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var title: TextView? = null
    private var student_count: TextView? = null
    fun initialize(employee: Employee,action : onTeacherClickListner) {

        // set data ivars
        title = itemView.findViewById(R.id.title) as TextView?
        student_count = itemView.findViewById(R.id.student_count) as TextView?

        title?.setText(employee.title)
        // For an empty employees list, count() gives 0, so the row shows 0.
        student_count?.setText(employee.employees.count().toString())


        itemView.setOnClickListener {
            action.onTeacherClickListner(employee,adapterPosition)
        }

    }


}
