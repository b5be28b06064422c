/*
 * Adapter that inflates one attendance cell per Day and passes each cell's binding to
 * TeacherMonthlyAttandenceViewHolder along with the shared click listener.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherAttendance.Day

class TeacherMonthlyAttendance (var items: List<Day>, var clickListner: onTeacherAttanadanceClickListner) : RecyclerView.Adapter<TeacherMonthlyAttandenceViewHolder>() {



    override fun getItemCount(): Int {

        // The count is read from the held list on each call, so a changed or replaced list shows
        // only after the adapter is notified.
        return this.items.size

    }

    override fun onCreateViewHolder(parent: ViewGroup, vieType: Int): TeacherMonthlyAttandenceViewHolder {
        val itemView = LayoutInflater.from(parent.context).
            inflate(R.layout.single_monthly_attandance_view, parent, false)

        return TeacherMonthlyAttandenceViewHolder(itemView)

    }

    override fun onBindViewHolder(holder: TeacherMonthlyAttandenceViewHolder, position: Int) {

        holder.initialize(items.get(position),clickListner)


    }

}
