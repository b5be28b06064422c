/*
 * Fills one suggestion row from a Student and decides whether the row can be tapped. initialize
 * looks up every child view on each call, writes the text fields, then branches on whether the
 * reply is empty. An unanswered suggestion gets the pending badge, hides the subject view and
 * forwards taps to the listener. An answered one gets the resolved badge and is made unclickable.
 * Glide then loads the student's picture and shows the man drawable while loading, on error, and
 * when the picture is null.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.AdminModule.Models.ParentSuggestions.Student
import com.ixmedor.R

class  ParentSuggestionslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var classs: TextView? = null
    private var title: TextView? = null
    private var subject: TextView? = null
    private var school_rply: TextView? = null
    private var description: TextView? = null
    private var student_name: TextView? = null
    private lateinit var student_image: RoundedImageView
    private var pending_submitted:AppCompatImageView?=null

    fun initialize(student: Student, action: onParentSuggestionClickListner) {
        classs=itemView.findViewById(R.id.classs)
        title=itemView.findViewById(R.id.title)
        subject=itemView.findViewById(R.id.subject)
        school_rply=itemView.findViewById(R.id.school_rply)
        description=itemView.findViewById(R.id.description)
        student_name=itemView.findViewById(R.id.student_name)
        pending_submitted=itemView.findViewById(R.id.pending_submitted)
        student_image=itemView.findViewById(R.id.student_image)

        // Class and section are shown together, e.g. class "7" and section "B" give "7 (B)".
        classs?.text= student.`class` + " (" + student.section +")"
        student_name?.text= student.name
        title?.text= student.subject
        description?.text= student.suggestion
        school_rply?.text= student.reply

        // Holders are recycled, so both branches must set the badge, the subject visibility and
        // the click listener. Otherwise a row that was pending could keep its tap handler after
        // being rebound to a resolved student.
        if (student.reply.equals("")){
            pending_submitted?.setBackgroundResource(R.drawable.pending)
            subject?.visibility= View.GONE
            itemView.setOnClickListener { action.onParentSuggestionClickListner(student, adapterPosition) }
        }
        else {
            pending_submitted?.setBackgroundResource(R.drawable.resolved)
            subject?.visibility= View.VISIBLE
            itemView.setOnClickListener(null)
            itemView.isClickable = false
        }
        Glide.with(itemView)

                .load(student.picture)

                .centerCrop()
                .placeholder(R.drawable.man)

                .error(R.drawable.man)

                .fallback(R.drawable.man)
                .into(student_image)




    }
}
