/*
 * Binds one test-result Student into a marks row. Each initialize call looks up its text views
 * again, then shows the name, the father_name value and a marks fraction.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.ViewTestResult.Student

class ViewStudentsMarksViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var student_name : TextView? = null
    private var s_no : TextView? = null
    private var f_name : TextView? = null
    private var obtained_marks : TextView? = null



    fun initialize( todo: Student){


        student_name = itemView.findViewById(R.id.student_name)
        s_no = itemView.findViewById(R.id.s_no)
        f_name = itemView.findViewById(R.id.f_name)
        obtained_marks = itemView.findViewById(R.id.obtained_marks)




        student_name?.text = todo.name
        f_name?.text = todo.father_name
        // Marks show as obtained over total joined by a slash, so obtained_marks 42 with
        // total_marks 50 reads 42/50.
        obtained_marks?.text = "${todo.obtained_marks}/${todo.total_marks}"



    }

}
