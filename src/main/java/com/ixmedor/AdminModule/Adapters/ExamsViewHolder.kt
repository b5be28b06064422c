/*
 * Shows one exam's name in a row and reports a tap anywhere on the row to onExamClickListner with
 * the Exam and its current adapter position.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.Exams.Exam
import com.ixmedor.R

class ExamsViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView){

    private var exam_title: TextView?=null


    fun initialize(syllabu: Exam, action: onExamClickListner){

        exam_title = itemView.findViewById(R.id.exam_title)

        exam_title?.text= syllabu.exam

        itemView.setOnClickListener{
            action.onExamClickListner(syllabu,adapterPosition)
        }
    }
}
