/*
 * Binds one Subject to a row, showing its subject name and its class, and reports taps with the
 * item and the row's position.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Subjests.Subject

class SubjectslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private  var subject_name: TextView? = null
    private  var classs: TextView? = null

    fun initialize(subject: Subject, action: onSubjectClickListner) {
        subject_name = itemView.findViewById(R.id.subject_name)
        classs = itemView.findViewById(R.id.classs)

        subject_name?.text = subject.subject
        // Backticks are needed because class is a Kotlin keyword.
        classs?.text = subject.`class`

        // adapterPosition is read when the row is tapped, so it reflects the row's position at
        // that moment.
        itemView.setOnClickListener {
            action.onSubjectClickListner(subject, adapterPosition)
        }
    }



}
