/*
 * Binds one diary Comment to a student row, picking the status label and background from whether
 * student_comments is empty and from the shared filter value Teache_Constants.diary_Type. The
 * three view fields are looked up again on every initialize call. Rows that fail the current
 * filter stay in the adapter but are collapsed with GONE. The click listener is still attached to
 * them, passing the comment and adapterPosition to onStdClickListner.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.SubmittedDiary.Comment
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants

class StdentlistViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

    private var student_name: TextView?=null
    private var submitted_or_not: TextView?=null
    private var select_student: LinearLayout?=null

    fun initialize(comment: Comment, action: onStdClickListner){
        student_name = itemView.findViewById(R.id.student_name)
        submitted_or_not = itemView.findViewById(R.id.submitted_or_not)
        select_student = itemView.findViewById(R.id.select_student)
        // Visibility is reset first because a recycled holder may have been collapsed by an
        // earlier bind; without this, a reused row would stay hidden.
        select_student?.visibility=View.VISIBLE

        // Under "All" every row is shown; an empty student_comments string counts as not
        // submitted, e.g. "" gives the not_submitted text on un_selected_tabs_buttons, while
        // "done" gives submitted on selected_tabs_buttons.
        if(Teache_Constants.diary_Type=="All"){
            if(comment.student_comments=="") {
                submitted_or_not?.text = itemView.context.getString(R.string.not_submitted)
                submitted_or_not?.setBackgroundResource(R.drawable.un_selected_tabs_buttons)
                student_name?.text = comment.name
            }else{
                student_name?.text = comment.name
                submitted_or_not?.text = itemView.context.getString(R.string.submitted)
                submitted_or_not?.setBackgroundResource(R.drawable.selected_tabs_buttons)
            }
        }else{
            // Under "Submitted", rows whose comments are "" are collapsed and the rest show the
            // submitted label; the "Not Submitted" branch below applies the opposite test.
            if(Teache_Constants.diary_Type=="Submitted"){
                if(comment.student_comments==""){
                    select_student?.visibility=View.GONE
                }else{
                    student_name?.text = comment.name
                    submitted_or_not?.text = itemView.context.getString(R.string.submitted)
                    submitted_or_not?.setBackgroundResource(R.drawable.selected_tabs_buttons)
                }
            }else if(Teache_Constants.diary_Type=="Not Submitted"){
                if(comment.student_comments!=""){
                    select_student?.visibility=View.GONE
                }else{
                    student_name?.text = comment.name
                    submitted_or_not?.text = itemView.context.getString(R.string.not_submitted)
                    submitted_or_not?.setBackgroundResource(R.drawable.un_selected_tabs_buttons)
                }
            }
        }

        // The position is read when the click happens, not at bind time, so it follows any later
        // moves of the row.
        itemView.setOnClickListener {

            action.onStdClickListner(comment,adapterPosition)

        }

    }

}
