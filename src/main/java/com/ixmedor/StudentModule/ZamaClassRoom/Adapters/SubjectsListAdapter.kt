/*
 * Binds a list of ThisStudentSubject records to a RecyclerView. Each row is inflated from
 * single_practice_subject_view and wrapped in a SubjectslistViewHolder. The holder gets its record
 * and the shared click listener, so it can show the subject name and report taps.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Subjects.ThisStudentSubject

class SubjectsListAdapter(
    var items: List<ThisStudentSubject>,
    var clickListner: onSubjectClickListner

) : RecyclerView.Adapter<SubjectslistViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectslistViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.single_practice_subject_view, parent, false)
        return SubjectslistViewHolder(view)
    }

    override fun onBindViewHolder(holder: SubjectslistViewHolder, position: Int) {
        val item = items.get(position)
        holder.initialize(item, clickListner)
    }
}
