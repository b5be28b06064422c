/*
 * Adapter for the subject-wise Student list; it inflates the same single_att_student_view row as
 * AttStudentsByDayListAdapter but binds with StudentBySubjectListlistViewHolder and an
 * onStudentBySubjectClickListner.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.TddBySubject.Student

class AttStudentsBySubjectListAdapter (var items: List<Student>, var clickListner: onStudentBySubjectClickListner) : RecyclerView.Adapter<StudentBySubjectListlistViewHolder>(){

    /**
     * An empty items list yields zero rows; elements are not checked here and are passed as they
     * are to the holder.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentBySubjectListlistViewHolder {
        return StudentBySubjectListlistViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_att_student_view, parent, false))

    }

    override fun onBindViewHolder(holder: StudentBySubjectListlistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }


}
