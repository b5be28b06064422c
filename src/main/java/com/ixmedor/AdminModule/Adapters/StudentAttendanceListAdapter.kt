/*
 * Lists Attendance records by inflating single_student_attendacne_view for each row and passing
 * the record and the shared onStudentAttClickListner to an AttendanceViewHolder, which does the
 * binding.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.AdminModule.Models.StudentAtt.Attendance
import com.ixmedor.R

class StudentAttendanceListAdapter(
    var items: MutableList<Attendance>,
    var clickListner: onStudentAttClickListner
) : RecyclerView.Adapter<AttendanceViewHolder>() {

    /**
     * The row count follows the items list directly, so callers that change the list must notify
     * the adapter.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceViewHolder {
        val itemVies = LayoutInflater.from(parent.context)
            .inflate(R.layout.single_student_attendacne_view, parent, false)
        return AttendanceViewHolder(itemVies)
    }

    override fun onBindViewHolder(holder: AttendanceViewHolder, position: Int) {
        holder.initialize(items.get(position), clickListner)
    }
}
