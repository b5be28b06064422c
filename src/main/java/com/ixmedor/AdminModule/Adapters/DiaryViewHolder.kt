/*
 * Binds one Diary Student entry to a diary row. It shows the entry's date, subject, class and
 * title, and reports taps, with the entry and its adapter position, to onDiaryClickListner.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.Diary.Student
import com.ixmedor.R

class DiaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var date: TextView? = null
    private var subject_name: TextView? = null
    private var classs: TextView? = null
    private var diary_title: TextView? = null
    fun initialize(student: Student, action: onDiaryClickListner) {
        date = itemView.findViewById(R.id.date)
        subject_name = itemView.findViewById(R.id.subject_name)
        classs = itemView.findViewById(R.id.classs)
        diary_title = itemView.findViewById(R.id.diary_title)


        date?.text = student.date
        subject_name?.text = student.subject
        // class is a Kotlin keyword, so the model property has to be escaped with backticks.
        classs?.text = student.`class`
        diary_title?.text = student.title;
        // A new listener is set on each bind, so a reused row always reports the entry bound to it
        // most recently.
        itemView.setOnClickListener {
            action.onDiaryClickListner( student, adapterPosition)
        }
    }
}
