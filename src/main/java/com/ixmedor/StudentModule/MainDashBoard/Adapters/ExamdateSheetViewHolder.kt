/*
 * Fills one exam datesheet row from a Datesheet. Each initialize call looks up five text views and
 * writes subject, date, marks, duration and start time into them.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.DateSheet.Datesheet

class ExamdateSheetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var Subjects: TextView? = null
    private var Datee: TextView? = null
    private var Total_Marks: TextView? = null
    private var Durationss : TextView? = null
    private var Starting_Time : TextView? = null
    /**
     * One SaveStudentInfo per holder, reused across binds; its Formate_Date receives the raw
     * paper_date and the row's context.
     */
    val saveStudentInfo :SaveStudentInfo = SaveStudentInfo()
     var Selected_Exam: LinearLayout? = null


    /**
     * Called each time the holder is bound again, so every field is overwritten from the new
     * Datesheet.
     */
    fun initialize(datesheet: Datesheet, action: onDatesheetClickListner) {
        Subjects = itemView.findViewById(R.id.subject)
        Datee = itemView.findViewById(R.id.date)
        Total_Marks = itemView.findViewById(R.id.total_marks)
        Durationss = itemView.findViewById(R.id.durations)
        Starting_Time = itemView.findViewById(R.id.starting_time)

        Subjects?.setText(datesheet.subject)
        Datee?.setText(saveStudentInfo.Formate_Date(datesheet.paper_date,itemView.context))
        Total_Marks?.setText(datesheet.total_marks)
        // Appends a fixed suffix, so a duration of "3" shows as "3 Hrs".
        Durationss?.setText(datesheet.duration + " Hrs")
        Starting_Time?.setText(datesheet.paper_time)

    }
}
