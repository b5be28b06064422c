/*
 * Fills one row of a marks table from a Position record. It writes the record's text fields into
 * four views and computes the obtained-to-total percentage for a fifth. It also forwards taps on
 * the row to the listener.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Position.Position

class PositionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var Selected_Exam: LinearLayout? =null
    private var subject_name: TextView? = null
    private var theory_marks: TextView? = null
    private var practicle_marks: TextView? = null
    private var total_marks: TextView? = null
    private var percentage: TextView? = null


    fun initialize(result: Position, action: onPositionClickListner) {
        subject_name = itemView.findViewById(R.id.subject_name)
        theory_marks = itemView.findViewById(R.id.theory_marks)
        practicle_marks = itemView.findViewById(R.id.practicle_marks)
        total_marks  = itemView.findViewById(R.id.total_marks)
        percentage  = itemView.findViewById(R.id.percentage)

        subject_name?.text  = result.name
        theory_marks?.text  = result.total_marks
        practicle_marks?.text  = result.obtained_marks
        total_marks?.text  = result.position

        // Both mark strings are parsed as Double, so text that is not a number throws
        // NumberFormatException during binding.
        val obtain  = result.obtained_marks.toDouble()
        val total   = result.total_marks.toDouble()
        // For example, obtained "45" of total "60" gives 0.75 * 100 = 75.0, shown as "75.00%". A
        // total of "0" gives Infinity or NaN rather than an exception.
        val percent = (obtain/total) *100
        // String.format uses the default locale, so the decimal separator may come out as a comma.
        percentage?.text  =String.format("%.2f",percent) + "%"
        itemView.setOnClickListener {
            action.onPositionClickListner(result, adapterPosition)
        }
    }
}
