/*
 * Fills a timetable subject row with the subject name, its time range, class and section, and sets
 * the click listener. It is called on every bind, so the lookups and texts are refreshed whenever
 * the holder is reused for another entry.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.TextView

import com.ixmedor.R
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.TeacherModule.Dashboard.Models.Timetable.Subject

class AssignTimeTablelistViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    private var subject_name: TextView? = null
    private var time: TextView? = null
    private var student_class: TextView? = null
    private var student_section: TextView? = null

    fun initialize(item: Subject, action: onSubjectClickListner)
    {
        // com.ixmedor.R written out here is the same class as the imported R used on the next
        // line.
        subject_name= itemView.findViewById(com.ixmedor.R.id.subject_name)
        time= itemView.findViewById(R.id.time)
        student_class= itemView.findViewById(com.ixmedor.R.id.student_class)
        student_section= itemView.findViewById(com.ixmedor.R.id.student_section)
        subject_name?.text = item.subject
        // The two times are joined as given, so from_time "9:00" and to_time "9:45" show as "9:00
        // to 9:45".
        time?.text = "${item.from_time} to ${item.to_time}"
        student_class?.text = "Class: ${item.`class`}"
        student_section?.text = "Section: ${item.section}"
        itemView.setOnClickListener{
            // The tapped position is read at click time and is -1 if the row has been removed from
            // the adapter.
            action.onSubjectClickListner(item,adapterPosition)
        }
    }
}
