/*
 * Binds one Student summary row with a title, a student count and a logo image, and sends taps to
 * onStudentClickListner with the row's adapter position.
 */
package com.ixmedor.AdminModule.Adapters

import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ixmedor.AdminModule.Models.StudentInfo.Student
import com.ixmedor.R

import android.view.View

class ExamslistViewHolder  (itemView: View) : RecyclerView.ViewHolder(itemView){

    private lateinit var logo: AppCompatImageView
    private var title: TextView?=null
    private var student_count: TextView?=null
    fun initialize(student: Student, action: onStudentClickListner,image:Int){

        title = itemView.findViewById(R.id.title)
        student_count=itemView.findViewById(R.id.student_count)
        logo = itemView.findViewById(R.id.logo)

        // image is an Int resource id chosen by the caller, so each row can show a different logo,
        // and Glide loads it into the logo view.
        Glide.with(itemView.context).load(image).into(logo)

        title?.text=student.title

        student_count?.text=student.students

        itemView.setOnClickListener{
            action.onStudentClickListner(student,adapterPosition)
        }
    }
}
