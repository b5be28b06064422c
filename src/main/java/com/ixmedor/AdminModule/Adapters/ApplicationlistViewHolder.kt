/*
 * Binds one student application row: initialize finds the row views, writes class with section,
 * name, application text, subject and date, picks a status badge, loads the photo with Glide and
 * sets a click handler. It runs on every bind, so a recycled row has all of these reset for the
 * new student.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.AdminModule.Models.StudentApplications.Student
import com.ixmedor.R

class ApplicationlistViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private var student_name: TextView? = null
    private var classs: TextView? = null
    private var datee: TextView? = null
    private var applications: TextView? = null
    private var applications_type: TextView? = null
    private var pending_submitted: AppCompatImageView? = null
    private lateinit var student_image: RoundedImageView

    fun initialize(student: Student, action: onStudentApplicationClickListner){

        classs = itemView.findViewById(R.id.classs)
        datee = itemView.findViewById(R.id.datee)
        applications = itemView.findViewById(R.id.applications)
        student_name = itemView.findViewById(R.id.student_name)
        applications_type = itemView.findViewById(R.id.applications_type)
        pending_submitted = itemView.findViewById(R.id.pending_submitted)

        student_image = itemView.findViewById(R.id.student_image)

        // Class and section are combined; for example, class 5 and section A show as 5 (A).
        classs?.text = student.`class`+" ("+student.section+")"
        student_name?.text = student.name
        applications?.text = student.application
        applications_type?.text = student.subject
        datee?.text = student.date

        // Status is compared as a string: 0 shows the pending badge and 1 the accepted badge, and
        // any other value, including an unexpected one, shows the rejected badge.
        if (student.status == "0"){
            pending_submitted?.setBackgroundResource(R.drawable.pending)
        }else if (student.status == "1"){
            pending_submitted?.setBackgroundResource(R.drawable.accepted)
        }else{
            pending_submitted?.setBackgroundResource(R.drawable.rejected)
        }

        val url = student.picture
        // The man drawable stands in while loading, on a failed load and for a null url.
        Glide.with(itemView)
            .load(url).centerCrop()
            .placeholder(R.drawable.man)
            .error(R.drawable.man)
            .fallback(R.drawable.man).into(student_image)

        // The position is read when the row is tapped and is -1 if the row has left the adapter.
        itemView.setOnClickListener {
            action.onStudentApplicationClickListner(student, adapterPosition)
        }
    }
}
