/*
 * Fills one overall result row with the class, the section, the total, appeared, absent, passed
 * and failed student counts, the percentage result and a one-based serial number. Every view is
 * looked up by id on each initialize call and then written in one pass from the given
 * OverallResultX.
 */
package com.ixmedor.AdminModule.Adapters

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.AdminModule.Models.OverAllResult.OverallResultX
import com.ixmedor.R

class ShowOverAllStudentlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var TotalStudent: TextView? = null
    private var calss_name: TextView? = null
    private var session_id: TextView? = null
    private var sr_no: TextView? = null
    private var failed: TextView? = null
    private var pass: TextView? = null
    private var absentStd: TextView? = null
    private var appearedStd: TextView? = null
    private var result: TextView? = null
    private var inceament : Int = 0;
    @SuppressLint("CutPasteId")
    fun initialize(overAllResultGrade: OverallResultX) {
        calss_name = itemView.findViewById(R.id.classname)
        session_id = itemView.findViewById(R.id.sectionid)
        TotalStudent = itemView.findViewById(R.id.totalstudents)
        appearedStd = itemView.findViewById(R.id.appearedStd)
        absentStd = itemView.findViewById(R.id.absentStd)
        pass = itemView.findViewById(R.id.pass)
        failed = itemView.findViewById(R.id.failed)
        result = itemView.findViewById(R.id.result)
        sr_no = itemView.findViewById(R.id.sr_no)
        // The serial number is the holder's position plus one, so the first row shows 1 and the
        // third shows 3.
        inceament = getPosition() + 1
        calss_name?.text = overAllResultGrade?.`class`
        session_id?.text = overAllResultGrade?.section
        // Calling toString on the safe-call result means a null item or a null count is shown as
        // the text "null" rather than leaving the view blank.
        TotalStudent?.text = overAllResultGrade?.total_students.toString()
        appearedStd?.text = overAllResultGrade?.appeared_students.toString()
        absentStd?.text = overAllResultGrade?.absent_students.toString()
        pass?.text = overAllResultGrade?.pass_students.toString()
        failed?.text = overAllResultGrade?.fail_students.toString()
        result?.text = overAllResultGrade?.percentage_result.toString()
        sr_no?.text = inceament.toString()
    }
}
