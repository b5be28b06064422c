/*
 * Binds one male-student record into a list row. initialize looks up the row's views and writes
 * each value after a label, such as "Class:  " followed by the class. It then loads the student's
 * picture into the rounded image with Glide and sets a row click handler that reports the student
 * to the listener. The view lookups run on every bind, so the fields hold views only after the
 * first initialize call.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.AdminModule.Models.MaleStd.Student
import com.ixmedor.R

class MaleStudnetslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var classs:TextView? = null
    private var student_name:TextView? = null
    private var father_name:TextView? = null
    private var enrollment_number:TextView? = null
    private var section:TextView? = null
    /**
     * lateinit, so reading student_image before initialize has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var student_image:RoundedImageView
    private var file_number:TextView? = null


    fun initialize(student: Student, action: onMaleStudentClickListner) {
        classs = itemView.findViewById(R.id.classs)
        student_name = itemView.findViewById(R.id.student_name)
        father_name = itemView.findViewById(R.id.father_name)
        enrollment_number = itemView.findViewById(R.id.enrollment_number)
        section = itemView.findViewById(R.id.section)
        student_image = itemView.findViewById(R.id.student_image)
        file_number =itemView.findViewById(R.id.file_number)

        // Each label is joined to its value by string concatenation. For example, a section of "B"
        // is shown as "Section:  B".
        classs?.text = "Class:  "+student.`class`
        section?.text  = "Section:  "+student.section
        student_name?.text = "Name:  "+student.name
        enrollment_number?.text = "Enrollment Number:  "+student.enrollment_no
        father_name?.text =  "F.Name:  "+student.father_name
        file_number?.text =  "Fil Number:  "+student.file_no

        var picture = student.picture
        // The same man drawable is used as placeholder while loading, as error image on a failed
        // load and as fallback when picture is null. centerCrop fills the view and crops the
        // overflow.
        Glide.with(itemView).
        load(picture).centerCrop().placeholder(R.drawable.man).error(R.drawable.man)
            .fallback(R.drawable.man).into(student_image)

        itemView.setOnClickListener {
            // adapterPosition is read when the click happens, not at bind time, so it follows
            // later moves. It is RecyclerView.NO_POSITION (-1) if the holder has been detached
            // from the data.
            action.onMaleStudentClickListner(student,adapterPosition)
        }
    }





}
