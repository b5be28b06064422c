/*
 * Binds one Student into a profile-style row that shows the labelled name, father's name,
 * enrollment number and file number, plus a photo loaded with Glide. Row taps go to
 * onSingleStudentClickListner with the student and the adapter position. The class and section
 * views are looked up, but this row always hides them.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Clases.Student

class StudnetslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var student_name : TextView?=null
    /**
     * Declared lateinit because Glide's into needs a non-null target view; it is assigned near the
     * start of every initialize call, before the Glide load uses it.
     */
    private lateinit var student_image : RoundedImageView
    private var classs : TextView?=null
    private var section: TextView?=null


    private var father_name: TextView?=null
    private var enrollment_number: TextView?=null
    private var file_number: TextView?=null

    fun initialize(student: Student, action: onSingleStudentClickListner){
        classs=itemView.findViewById(R.id.classs)
        father_name=itemView.findViewById(R.id.father_name)
        student_name=itemView.findViewById(R.id.student_name)
        enrollment_number=itemView.findViewById(R.id.enrollment_number)
        section=itemView.findViewById(R.id.section)
        student_image=itemView.findViewById(R.id.student_image)
        file_number=itemView.findViewById(R.id.file_number)


        classs?.visibility=View.GONE
        section?.visibility=View.GONE

        
        student_name?.setText("Name:  "+student.name)

        enrollment_number?.setText("Enrollment Number:  "+student.enrollment_no)


         father_name?.setText("F.Name:  "+student.father_name)

        file_number?.setText("File No:  "+student.file_no)


        val image_profile= student.picture

        // Glide centre-crops the picture into the rounded image view. The man drawable is shown
        // while loading, when the load fails, and when picture is null.
        Glide.with(itemView)
            .load(image_profile)
            .centerCrop()
            .placeholder(R.drawable.man)
            .error(R.drawable.man)
            .fallback(R.drawable.man)
            .into(student_image)


        itemView.setOnClickListener(View.OnClickListener { action.onSingleStudentClickListner(student,adapterPosition) })



    }

}
