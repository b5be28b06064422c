/*
 * Fills one subject result row. initialize finds five text views and copies the subject, total
 * marks, obtained marks, percent and grade from the Result. Taps go to onResultClickListner with
 * the row's adapter position.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.Exams.Result
import com.ixmedor.R

class ExamResultViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView){

    private var subject: TextView?=null
    private var total_marks: TextView?=null
    private var obtained_marks: TextView?=null
    private var percentage: TextView?=null
    private var grade: TextView?=null


    fun initialize(syllabu: Result, action: onResultClickListner){

        subject = itemView.findViewById(R.id.subject)
        total_marks = itemView.findViewById(R.id.total_marks)
        obtained_marks = itemView.findViewById(R.id.obtained_marks)
        percentage = itemView.findViewById(R.id.percentage)
        grade = itemView.findViewById(R.id.grade)


        subject?.text= syllabu.subject

        total_marks?.text= syllabu.total_marks

        obtained_marks?.text= syllabu.obtain_marks

        // The percent sign is added here, so a model value of 85 shows as 85%.
        percentage?.text= syllabu.percent+"%"

        grade?.text= syllabu.grade

        // adapterPosition is read when the tap happens, not when the row is bound.
        itemView.setOnClickListener{
            action.onResultClickListner(syllabu,adapterPosition)
        }
    }
}
