/*
 * Binds one teacher row: it looks up the name text and the assign_class layout, shows the
 * teacher's name, and makes only that layout, not the whole row, report taps.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Teachers.Teacher

class TeacherslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var teacher_name: TextView? =null
    private var assign_class: LinearLayout?= null

    fun initialize(teacher: Teacher, action: onTeaceherClickListner) {

        teacher_name = itemView.findViewById(R.id.teacher_name)
        assign_class = itemView.findViewById(R.id.assign_class)

        teacher_name?.text= teacher.name


        assign_class?.setOnClickListener {
            // adapterPosition is read when the tap happens, so it gives the row's position at that
            // moment rather than at bind time.
            action.onTeaceherClickListner(teacher, adapterPosition)
        }

    }
}
