/*
 * Binds one student row for a class list. It shows the student's name, the file and enrollment
 * numbers with fixed prefixes, an attendance cell whose letter and background follow the student's
 * status code, and a profile picture loaded by Glide. Tapping the row reports the student and its
 * adapter position to the onStudentBySubjectClickListner.
 */
package com.ixmedor.AdminModule.Adapters

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.AdminModule.Models.ClassStudents.Student
import com.ixmedor.R

class StudentBySubjectListlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var student_name: TextView? = null
    private var attendance: TextView? = null
    private var enrollment_number: TextView? = null
    private var file_number: TextView? = null
    private var teacher_image: RoundedImageView? = null

    @SuppressLint("CutPasteId")
    fun initialize(student: Student, action: onStudentBySubjectClickListner) {
        student_name = itemView.findViewById(R.id.student_name)
        attendance = itemView.findViewById(R.id.attendance)
        enrollment_number = itemView.findViewById(R.id.enrollment_number)
        file_number = itemView.findViewById(R.id.file_no)
        teacher_image = itemView.findViewById(R.id.teacher_image)
        student_name?.text = student.name
        file_number?.text = "File No: " + student.file_no
        enrollment_number?.text = "Enrollment No: " + student.enrollment_no

        // Status 1 shows P with the present background, 2 or 3 show L with the leave background,
        // and 0 shows A with the absent background; any other value leaves the cell's text and
        // background as they were.
        if (student.status == 1) {
            attendance?.text = "P"
            attendance?.setBackgroundResource(R.drawable.att_present_cell)
        } else if (student.status == 3 || student.status == 2) {
            attendance?.text = "L"
            attendance?.setBackgroundResource(R.drawable.att_leave_cell)
        } else if (student.status == 0) {
            attendance?.text = "A"
            attendance?.setBackgroundResource(R.drawable.att_absent_cell)
        }

        itemView.setOnClickListener {
            action.onStudentBySubjectClickListner(student, adapterPosition)
        }

        // If the picture fails to load, Glide shows dummy_profile in its place.
        Glide.with(itemView.context)
            .load(student.picture) // URL Address
            .error(R.drawable.dummy_profile) // any image in case of error
            .into(teacher_image!!) // imageview object
    }

    fun UpdateStudentsList(students: List<Student>) {
    }
}
