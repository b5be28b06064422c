/*
 * Fills one assessment row from a Subject: initialize looks up ten text views, copies the counts
 * as text, builds both percentages by appending a percent sign, and takes the class name from the
 * shared Teache_Constants rather than the record; taps hand the Subject and its current position
 * to an onClassAssClickListner.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Assesstments.Subject
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants

class ClassAsslistViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private var subject_name: TextView? = null
    private var total_students: TextView? = null
    private var present: TextView? = null
    private var absent: TextView? = null
    private var appeared: TextView? = null
    private var pass: TextView? = null
    private var class_name: TextView? = null
    private var passed_percentage: TextView? = null
    private var failed: TextView? = null
    private var failed_percentage: TextView? = null

    fun initialize(
            subject: Subject,
            action: onClassAssClickListner,
    ) {

        // Views are looked up on each bind and kept in nullable fields; a missing id leaves the
        // field null and the safe calls below skip it.
        subject_name = itemView.findViewById(R.id.subject)
        total_students = itemView.findViewById(R.id.total_students)
        present = itemView.findViewById(R.id.present)
        absent = itemView.findViewById(R.id.absent)
        appeared = itemView.findViewById(R.id.appeared)
        pass = itemView.findViewById(R.id.pass)
        class_name = itemView.findViewById(R.id.class_name)
        passed_percentage = itemView.findViewById(R.id.passed_percentage)
        failed = itemView.findViewById(R.id.failed)
        failed_percentage = itemView.findViewById(R.id.failed_percentage)

        subject_name?.text = subject.subject
        total_students?.text = subject.total_students
        present?.text = subject.present
        // "appeared" shows the same count as "present"
        appeared?.text = subject.present
        absent?.text = subject.absent
        pass?.text = subject.pass
        failed?.text = subject.failed
        // Each percentage is its toString plus a percent sign, so a fail_page of 25 shows as
        // "25%".
        failed_percentage?.text = subject.fail_page.toString() +"%"
        passed_percentage?.text = subject.pass_page.toString() +"%"
        // Every row shows the same class name, read from Teache_Constants at bind time, so it must
        // be set before the list is shown.
        class_name?.text = Teache_Constants.class_Name

        itemView.setOnClickListener {
            action.onClassAssClickListner(subject, adapterPosition)
        }


    }




}
