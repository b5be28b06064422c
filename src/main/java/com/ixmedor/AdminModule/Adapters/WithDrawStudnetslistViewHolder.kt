/*
 * Binds a WithdrawStudents Student to a single_students_view row for WithdrawStudentsListAdapter.
 * Each bind looks up six TextViews and the RoundedImageView. It then writes labelled class,
 * section, name, enrollment, father name and file number text, loads the picture with Glide, and
 * sets a click handler that reports to an onWithdrawStudentClickListner.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.AdminModule.Models.WithdrawStudents.Student
import com.ixmedor.R

class WithDrawStudnetslistViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {

    private var classs: TextView? = null
    private var father_name: TextView? = null
    private var student_name: TextView? = null
    private var enrollment_number: TextView? = null
    private var section: TextView? = null
    private var file_number: TextView? = null
    /**
     * lateinit: it is assigned only in initialize, so it must not be read before the first bind.
     */
    private lateinit var student_image: RoundedImageView


    fun initialize(student: Student, action: onWithdrawStudentClickListner) {
        classs = itemView.findViewById(R.id.classs)
        student_name = itemView.findViewById(R.id.student_name)
        father_name = itemView.findViewById(R.id.father_name)
        enrollment_number = itemView.findViewById(R.id.enrollment_number)
        section = itemView.findViewById(R.id.section)
        student_image = itemView.findViewById(R.id.student_image)
        file_number = itemView.findViewById(R.id.file_number)

        // Binding
        classs?.text =  "Class: "+" ${student.`class`}"
        section?.text =  "Section:  ${student.section}"
        student_name?.text =  "Name:  ${student.name}"
        enrollment_number?.text =  "Enrollment Number:  ${student.enrollment_no}"
        father_name?.text =  "F.Name:  ${student.father_name}"
        file_number?.text =  "Fil Number:  ${student.file_no}"


        // R.drawable.man is shown while the image loads, when the load fails and when picture is
        // null.
        Glide.with(itemView)
                .load(student.picture)
                .centerCrop()
                .placeholder(R.drawable.man)
                .error(R.drawable.man)
                .fallback(R.drawable.man)
                .into(student_image)



        // The student and the holder's position at tap time go to the listener.
        itemView.setOnClickListener {
            action.onWithdrawStudentClickListner(student, adapterPosition)
        }

    }
}
