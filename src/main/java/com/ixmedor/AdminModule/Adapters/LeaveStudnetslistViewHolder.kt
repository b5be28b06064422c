/*
 * Binds one on-leave student record into a row and forwards taps to a listener. Each initialize
 * call looks up the text views and rounded image, writes labelled field values and starts a Glide
 * load of picture. It then sets a click handler that passes the record and the row's position to
 * onLeaveStudentClickListner.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.AdminModule.Models.StudentAttendance.LeavedStudent
import com.ixmedor.R

class LeaveStudnetslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * These views stay null until initialize runs; the ?. writes skip any id missing from the
     * layout.
     */
    private var classs: TextView? = null
    private var section: TextView? = null
    private var student_name: TextView? = null
    private var father_name: TextView? = null
    private var enrollment_number: TextView? = null
    private var file_number: TextView? = null
    /**
     * lateinit: assigned only in initialize, and it must be set before Glide's into() targets it.
     */
    private lateinit var student_image: RoundedImageView


    fun initialize(student: LeavedStudent, action: onLeaveStudentClickListner) {

        classs = itemView.findViewById(R.id.classs)
        student_name = itemView.findViewById(R.id.student_name)
        father_name = itemView.findViewById(R.id.father_name)
        enrollment_number = itemView.findViewById(R.id.enrollment_number)
        section = itemView.findViewById(R.id.section)
        student_image = itemView.findViewById(R.id.student_image)
        file_number = itemView.findViewById(R.id.file_number)

        // Labels are a fixed prefix plus the field, e.g. section "B" gives "Section:  B"; a null
        // field prints as the word null.
        classs?.text = "Class:  " + student.`class`
        section?.text = "Section:  " + student.section
        student_name?.text = "Name:  " + student.name
        enrollment_number?.text = "Enrollment Number:  " + student.enrollment_no
        father_name?.text = "F.Name:  " + student.father_name
        file_number?.text = "File No:  " + student.file_no
        val image = student.picture
        // centerCrop fills the rounded view; R.drawable.man is used while loading, when the load
        // fails and when picture is null.
        Glide.with(itemView).load(image).centerCrop()
            .placeholder(R.drawable.man).error(R.drawable.man).fallback(R.drawable.man).into(
                student_image
            );

        // adapterPosition is read at tap time and is -1 (NO_POSITION) if the row is no longer
        // bound to an item.
        itemView.setOnClickListener { action.onLeaveStudentClickListner(student, adapterPosition) }
    }
}
