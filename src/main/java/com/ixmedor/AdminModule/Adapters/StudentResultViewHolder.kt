/*
 * Fills one test result row with a student's name, father's name, registration number, marks and
 * date, loads the student's picture with Glide, and reports taps with the result and its current
 * adapter position.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.AdminModule.Models.TestResult.TestResult
import com.ixmedor.R

class StudentResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var student_name: TextView? = null
    private var father_name: TextView? = null
    private var registration_number: TextView? = null
    private var total_marks: TextView? = null
    private var obtained_marks: TextView? = null
    private var datee: TextView? = null
    /**
     * lateinit rather than nullable because Glide's into needs a non-null target; initialize
     * assigns it before the load.
     */
    private lateinit var student_image: RoundedImageView

    fun initialize(student: TestResult, action: onTestResultClickListner) {
        student_name = itemView.findViewById(R.id.student_name)
        father_name = itemView.findViewById(R.id.father_name)
        registration_number = itemView.findViewById(R.id.registration_number)
        total_marks = itemView.findViewById(R.id.total_marks)
        obtained_marks = itemView.findViewById(R.id.obtained_marks)
        datee = itemView.findViewById(R.id.datee)
        student_image = itemView.findViewById(R.id.student_image)


        student_name?.text = student.name
        father_name?.text = student.father_name
        registration_number?.text = student.reg_no
        total_marks?.text = student.total_marks
        obtained_marks?.text = student.obtained_marks
        datee?.text = student.date
        val url = student.picture
        // Glide.with(itemView) ties the request to the screen holding the row, and into cancels
        // any earlier load on this view, so a recycled row does not keep the previous student's
        // picture. R.drawable.man shows while loading, on failure and when the URL is null.
        Glide.with(itemView)
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.man)
                .error(R.drawable.man)
                .fallback(R.drawable.man)
                .into(student_image)


        itemView.setOnClickListener {
            action.onTestResultClickListner(student, adapterPosition) }

    }

}
