/*
 * Binds one StudentDiary Diary record to a row. initialize looks up eight TextViews and copies the
 * record's name, father name, date, title, subject, class, section and notification straight into
 * them without formatting. A row click then sends the record and its current adapter position to
 * onDiarysClickListner.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.StudentDiary.Diary
import com.ixmedor.R

class DiarytViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var name: TextView? = null
    private var father_name: TextView? = null
    private var title: TextView? = null
    private var date: TextView? = null
    private var subject: TextView? = null
    private var classs: TextView? = null
    private var section: TextView? = null
    private var notification: TextView? = null
    /**
     * The views are looked up again on every bind rather than cached once, so each call rebinds
     * all eight fields.
     */
    fun initialize(syllabu: Diary, action: onDiarysClickListner) {
        name = itemView.findViewById(R.id.name)
        father_name = itemView.findViewById(R.id.father_name)
        date = itemView.findViewById(R.id.date)
        title = itemView.findViewById(R.id.title)
        subject = itemView.findViewById(R.id.subject)
        classs = itemView.findViewById(R.id.classs)
        section = itemView.findViewById(R.id.section)
        notification = itemView.findViewById(R.id.notification)


        name?.text = syllabu.name
        father_name?.text = syllabu.father_name
        date?.text = syllabu.date
        title?.text = syllabu.title
        subject?.text = syllabu.subject
        // Backticks escape the keyword class as a property name.
        classs?.text = syllabu.`class`
        section?.text = syllabu.section
        notification?.text = syllabu.notification

        // The record captured here is the one from this bind. adapterPosition is evaluated at
        // click time, so it reflects the row's current place in the adapter.
        itemView.setOnClickListener {
            action.onDiarysClickListner( syllabu, adapterPosition)
        }
    }
}
