/*
 * Fills one absent-student row: initialize looks up the row's text and image views, writes
 * labelled student fields into them, loads the photo with Glide and attaches a click handler. It
 * runs on every bind, so the lookups and the listener are redone each time a recycled row shows
 * another student.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.AdminModule.Models.StudentAttendance.AbsentStudent
import com.ixmedor.R

class AbsentStudnetslistViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private var student_name: TextView? = null
    private var classs: TextView? = null
    private var father_name: TextView? = null
    private var enrollment_number: TextView? = null
    private var file_number: TextView? = null
    private var section: TextView? = null
    private lateinit var student_image: RoundedImageView
    fun initialize(student: AbsentStudent, action: onAbsentStudentClickListner){

        classs = itemView.findViewById(R.id.classs)
        student_name = itemView.findViewById(R.id.student_name)
        father_name = itemView.findViewById(R.id.father_name)
        enrollment_number = itemView.findViewById(R.id.enrollment_number)
        section = itemView.findViewById(R.id.section)
        file_number = itemView.findViewById(R.id.file_number)

        student_image = itemView.findViewById(R.id.student_image)

        // The safe calls skip any text view that the inflated layout does not contain.
        classs?.text = "Class:  "+student.`class`
        section?.text = "Section:  "+student.section
        student_name?.text = "Name:  "+student.name
        enrollment_number?.text = "Enrollment Number:  "+student.enrollment_no
        father_name?.text = "F.Name:  "+student.father_name
        file_number?.text = "File No:  "+student.file_no

        val url = student.picture
        // Glide shows the man drawable while loading, when the load fails, and when the url is
        // null.
        Glide.with(itemView)
            .load(url).centerCrop()
            .placeholder(R.drawable.man)
            .error(R.drawable.man)
            .fallback(R.drawable.man).into(student_image)

        // adapterPosition is read at click time, not at bind time, so it reflects the row's
        // current place; it is -1 if the row has left the adapter.
        itemView.setOnClickListener {
            action.onAbsentStudentClickListner(student, adapterPosition)
        }
    }
}
