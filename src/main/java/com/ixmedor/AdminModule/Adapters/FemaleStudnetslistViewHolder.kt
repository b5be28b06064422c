/*
 * Binds one female-student record into a list row and reports taps on that row. Each call to
 * initialize looks up the row's text views and rounded image, fills them with labelled field
 * values and starts a Glide image load. It then sets a click handler that passes the record and
 * the row's position to the given listener. Views are re-looked-up on every bind, so a recycled
 * row always points at its own children.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.AdminModule.Models.FemaleStudents.Student
import com.ixmedor.R

class FemaleStudnetslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The text views stay null until initialize runs; the ?. writes below skip any view whose id
     * is absent from the inflated layout.
     */
    private var classs: TextView? = null
    private var section: TextView? = null
    private var student_name: TextView? = null
    private var father_name: TextView? = null
    private var enrollment_number: TextView? = null
    private var file_number: TextView? = null
    /**
     * lateinit because it is only assigned inside initialize; it must be set before Glide's into()
     * uses it.
     */
    private lateinit var student_image: RoundedImageView


    /**
     * Called by the adapter once per bind, so the same holder may run this many times with
     * different students.
     */
    fun initialize(student: Student, action: onFemaleStudentClickListner) {

        classs = itemView.findViewById(R.id.classs)
        student_name = itemView.findViewById(R.id.student_name)
        father_name = itemView.findViewById(R.id.father_name)
        enrollment_number = itemView.findViewById(R.id.enrollment_number)
        section = itemView.findViewById(R.id.section)
        student_image = itemView.findViewById(R.id.student_image)
        file_number = itemView.findViewById(R.id.file_number)

        // Each label is a fixed prefix plus the field, e.g. class 7 gives "Class:  7" with two
        // spaces; a null field would print as the word null.
        classs?.text = "Class:  " + student.`class`
        section?.text = "Section:  " + student.section
        student_name?.text = "Name:  " + student.name
        enrollment_number?.text = "Enrollment Number:  " + student.enrollment_no
        father_name?.text = "F.Name:  " + student.father_name
        file_number?.text = "Fil Number:  " + student.file_no
        val image = student.picture
        // centerCrop fills the rounded view; R.drawable.man shows while loading (placeholder),
        // when the load fails (error) and when picture is null (fallback).
        Glide.with(itemView).load(image).centerCrop()
            .placeholder(R.drawable.man).error(R.drawable.man).fallback(R.drawable.man).into(
                student_image
            )

        // adapterPosition is read when the tap happens, not at bind time, so it follows later
        // moves; it is RecyclerView.NO_POSITION (-1) if the row is no longer bound to an item.
        itemView.setOnClickListener { action.onFemaleStudentClickListner(student, adapterPosition) }
    }
}
