/*
 * Binds a newly admitted student into a list row. Unlike the male-student holder, the class,
 * section, name, enrollment number, father name and file number are written without labels. The
 * picture is loaded into the rounded image with Glide, and row clicks report the student and its
 * current position to the listener.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.AdminModule.Models.NewAdmission.Student
import com.ixmedor.R

class NewStudnetslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var classs:TextView? = null
    private var student_name:TextView? = null
    private var father_name:TextView? = null
    private var enrollment_number:TextView? = null
    private var section:TextView? = null
    private var file_number:TextView? = null
    /**
     * lateinit, so any access before the first initialize call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var student_image:RoundedImageView

    fun initialize(student: Student, action: onNewStudentClickListner) {
        classs = itemView.findViewById(R.id.classs)
        student_name = itemView.findViewById(R.id.student_name)
        father_name = itemView.findViewById(R.id.father_name)
        enrollment_number = itemView.findViewById(R.id.enrollment_number)
        section = itemView.findViewById(R.id.section)
        file_number =itemView.findViewById(R.id.file_number)
        student_image = itemView.findViewById(R.id.student_image)

        classs?.text = student.`class`
        section?.text  = student.section
        student_name?.text = student.name
        enrollment_number?.text = student.enrollment_no
        father_name?.text = student.father_name
        file_number?.text = student.file_no

        var picture = student.picture
        // The man drawable covers three cases: while loading, on load failure and when picture is
        // null.
        Glide.with(itemView).
        load(picture).centerCrop().placeholder(R.drawable.man).error(R.drawable.man)
            .fallback(R.drawable.man).into(student_image)

        itemView.setOnClickListener {
            // adapterPosition is evaluated when tapped, so it reflects moves since binding, or -1
            // if the holder is no longer bound.
            action.onNewStudentClickListner(student,adapterPosition)
        }
    }





}
