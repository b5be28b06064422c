/*
 * Binds one attendance row for a present student. initialize looks up the row's child views,
 * writes prefixed labels for class, section, name, enrollment number, father's name and file
 * number, loads the picture with Glide and sets a click handler. The text views are nullable and
 * written through safe calls, so a layout lacking one of those ids just skips that label.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.AdminModule.Models.StudentAttendance.PresentStudent
import com.ixmedor.R

class  PresentStudnetslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var classs: TextView? = null
    private var section: TextView? = null
    private var student_name: TextView? = null
    private var enrollment_number: TextView? = null
    private var father_name: TextView? = null
    private lateinit var student_image: RoundedImageView
    private var file_number: TextView? = null
    /**
     * Each label is built by prefixing a field, e.g. class "5" gives "Class: 5".
     */
    fun initialize(student: PresentStudent, action: onPresentStudentClickListner) {
        classs=itemView.findViewById(R.id.classs)
        student_name=itemView.findViewById(R.id.student_name)
        father_name=itemView.findViewById(R.id.father_name)
        enrollment_number=itemView.findViewById(R.id.enrollment_number)
        section=itemView.findViewById(R.id.section)
        student_image=itemView.findViewById(R.id.student_image)
        file_number=itemView.findViewById(R.id.file_number)
        classs?.text= "Class: "+student.`class`
        section?.text= "Section: "+student.section
        student_name?.text= "Name: "+student.name
        enrollment_number?.text= "Enrollment Number: "+student.enrollment_no
        father_name?.text= "F.Name: "+student.father_name
        file_number?.text= "File No:  "+student.file_no

        // Glide shows the man drawable while loading, on a failed load, and when picture is null,
        // so a recycled row does not show the previous student's photo while the new one loads.
        Glide.with(itemView)

                .load(student.picture)

                .centerCrop()
                .placeholder(R.drawable.man)

                .error(R.drawable.man)

                .fallback(R.drawable.man)
                .into(student_image)
        // adapterPosition is read when the tap happens rather than at bind time, so the listener
        // receives the holder's current position.
        itemView.setOnClickListener { action.onPresentStudentClickListner(student, adapterPosition) }

    }
}
