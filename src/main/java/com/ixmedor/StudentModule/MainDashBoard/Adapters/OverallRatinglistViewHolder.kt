/*
 * Fills one teacher-rating row with the rating's name, remarks and star value, and forwards taps
 * on the row to the given listener.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.TeacherRatings.Rating

class OverallRatinglistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var student_name : TextView ?= null
    private var remarks : TextView ?= null
    private var teacher_rating : RatingBar?= null

    /**
     * Views are looked up again on every bind, so the fields point at this row's own views; a
     * missing id leaves a field null and its safe call does nothing.
     */
    fun initialize(rating: Rating, action: onRatingClickListner){
        student_name = itemView.findViewById(R.id.student_name)
        remarks = itemView.findViewById(R.id.remarks)
        teacher_rating = itemView.findViewById(R.id.teacher_rating)

        student_name?.text = rating.name
        remarks?.text = rating.remarks
        // The rating value is converted with toFloat, so a rating of 4 sets the bar to 4.0.
        teacher_rating?.rating=rating.rating.toFloat()
        itemView.setOnClickListener {
            // adapterPosition is read when the tap happens, not at bind time, so it follows later
            // moves and can be RecyclerView.NO_POSITION (-1) while the row is being removed.
            action.onItemClick(rating, adapterPosition)
        }

    }
}
