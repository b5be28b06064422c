/*
 * Binds one attendance Day: it writes the date, then maps the attendance value to a letter and a
 * cell background, and sends taps to onAttanadanceClickListner. The text colour saved at
 * construction and the reset at the start of each bind keep a recycled cell from carrying over the
 * look of an earlier day.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Attendance.Day

class MonthlyAttandenceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var date: TextView? = null
    private var attance_type: TextView? = null
    /**
     * Read once when the holder is created, before any bind changes the colour, so it keeps the
     * colour from the inflated layout even after an Absent bind set white.
     */
    private val defaultTextColors = itemView.findViewById<TextView>(R.id.attance_type)?.textColors
    var Selected_Exam: LinearLayout? = null


    fun initialize(day: Day, action: onAttanadanceClickListner) {

        date = itemView.findViewById(R.id.date)
        attance_type = itemView.findViewById(R.id.attance_type)
        Selected_Exam = itemView.findViewById(R.id.selected_exam)


        if (date != null) {
            date!!.setText(day.date)
        }

        // Cleared first because a recycled holder may still show the letter and background of the
        // day it last bound.
        attance_type?.setText("")
        attance_type?.setBackgroundResource(0)
        // Matching is exact and case-sensitive. "Leave" and "Sick Leave" both show L. Any other
        // value leaves the cell empty with no background.
        if (day.atten.equals("Leave")){
            attance_type?.setText("L")
            defaultTextColors?.let { attance_type?.setTextColor(it) }
            attance_type?.setBackgroundResource(R.drawable.leave_cell)
        }else if (day.atten.equals("Sick Leave")){
            attance_type?.setText("L")
            defaultTextColors?.let { attance_type?.setTextColor(it) }
            attance_type?.setBackgroundResource(R.drawable.leave_cell)
        }
        else if (day.atten.equals("Present")){
            attance_type?.setText("P")
            defaultTextColors?.let { attance_type?.setTextColor(it) }
            attance_type?.setBackgroundResource(R.drawable.present_cell)
        }
        else if (day.atten.equals("Absent")){
            attance_type?.setText("A")
            // The Absent branch sets a white text colour. The other branches restore the
            // layout's original text colour.
            attance_type?.setTextColor(Color.WHITE)
            attance_type?.setBackgroundResource(R.drawable.absent_cell)
        }

        itemView.setOnClickListener { action.onItemClick(day, adapterPosition) }
    }
}
