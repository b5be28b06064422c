/*
 * Fills one student row. Each bind looks up six text fields and a rounded image in the row, writes
 * labelled student values into them, loads the picture through Glide with a default drawable, and
 * sets a row click. The click passes the student, its adapter position and the image view to the
 * listener.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.AdminModule.Models.TotalStudents.Student
import com.ixmedor.R

class StudnetslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var classs: TextView? = null
    private var file_number: TextView? = null
    private var section: TextView? = null
    private var student_name: TextView? = null
    private var father_name: TextView? = null
    private var enrollment_number: TextView? = null
    /**
     * lateinit: each initialize call sets it before Glide or the click handler uses it, and
     * reading it before the first bind throws.
     */
    private lateinit var student_image: RoundedImageView


    fun initialize(student: Student,action : onSingleStudentClickListner) {

        // set data ivars
        classs = itemView.findViewById(R.id.classs) as TextView?
        student_name = itemView.findViewById(R.id.student_name) as TextView?
        father_name =itemView.findViewById(R.id.father_name) as TextView?
        enrollment_number =itemView.findViewById(R.id.enrollment_number) as TextView?
        section = itemView.findViewById(R.id.section) as TextView?
        file_number = itemView.findViewById(R.id.file_number) as TextView?
        student_image = itemView.findViewById(R.id.student_image)

        // Each safe call skips a field whose id is missing from the layout. A null value prints as
        // the text null, for example Section:  null.
        classs?.text ="Class:  ${student.`class`}"
        section?.text ="Section:  ${student.section}"
        student_name?.text="Name:  ${student.name}"
        enrollment_number?.text ="Enrollment Number:  ${student.enrollment_no}"
        father_name?.text = "F.Name:  ${student.father_name}"
        file_number?.text=   "File Number:  ${student.file_no}"

        var schoolWallResPic = student.picture
          Glide.with(itemView)
                .load(schoolWallResPic)
                .centerCrop()
                .placeholder(R.drawable.man)
                .error(R.drawable.man)
                .fallback(R.drawable.man)
                .into(student_image)


        // The position is read when the tap happens, so it follows later moves of the row. The
        // bound image view is passed along too.
        itemView.setOnClickListener {
            action.onSingleStudentClickListner(student, adapterPosition,student_image)
        }


    }

}
