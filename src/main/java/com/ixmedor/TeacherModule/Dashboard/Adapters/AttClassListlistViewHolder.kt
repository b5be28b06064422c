/*
 * Binds one ClassStudent into a recycled class row: initialize looks up three text views, fills
 * grade and section, blanks the subject field and installs a click listener that reports the
 * record to an onClassClickListner.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.AttByDay.ClassStudent

class AttClassListlistViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private var class_grade: TextView? = null
    private var sections: TextView? = null

    private var subject: TextView? = null

    fun initialize(
        classStudent: ClassStudent,
        action: onClassClickListner,
    ) {

        class_grade = itemView.findViewById(R.id.class_grade)
        sections = itemView.findViewById(R.id.sections)
        subject = itemView.findViewById(R.id.subject)
        class_grade?.text = classStudent.`class`
        sections?.text = classStudent.section
        // Blanked rather than left alone so a recycled view never keeps subject text from an
        // earlier bind.
        subject?.text = ""


        itemView.setOnClickListener {
            action.onClassAttByDayClick(classStudent, adapterPosition)
        }


    }




}
