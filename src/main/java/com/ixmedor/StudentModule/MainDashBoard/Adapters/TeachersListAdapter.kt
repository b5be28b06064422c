/*
 * Adapter for the teacher list: it creates one single_teacher_view row per Teacher, and
 * TeacherlistViewHolder binds each row with the shared click listener.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.TeacherRatings.Teacher

class TeachersListAdapter (var items: List<Teacher>, var clickListner: onTeacherClickListner) : RecyclerView.Adapter<TeacherlistViewHolder>() {



    override fun getItemCount(): Int {

        // The count comes straight from the held list, so changes to items appear only after the
        // adapter is notified.
        return this.items.size

    }

    override fun onCreateViewHolder(parent: ViewGroup, vieType: Int): TeacherlistViewHolder {
        val itemView = LayoutInflater.from(parent.context).
            inflate(R.layout.single_teacher_view, parent, false)

        return TeacherlistViewHolder(itemView)

    }

    override fun onBindViewHolder(holder: TeacherlistViewHolder, position: Int) {

        holder.initialize(items.get(position),clickListner)


    }

}
