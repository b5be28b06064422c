/*
 * Binds one Sm message row: the title and body go in as given, the date is first formatted through
 * a SaveStudentInfo helper, and a tap anywhere on the row passes the message and its current
 * position to the listener.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.SMS.Sm

class SMSlistViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private var tiltle: TextView? = null
    private var Date: TextView? = null
    private var description: TextView? = null
    var Selected_Exam: LinearLayout?=null
    /**
     * Each holder creates its own helper, used here only for date formatting.
     */
    val saveStudentInfo = SaveStudentInfo()

    fun initialize(sm: Sm, action: oSMSClickListner) {
        tiltle = itemView.findViewById(R.id.tiltle)
        Date = itemView.findViewById(R.id.date)
        description = itemView.findViewById(R.id.description)
        tiltle?.setText(sm.title)
        Date?.setText(saveStudentInfo.Formate_Date(sm.date, itemView.context))
        description?.setText(sm.sms)

        itemView.setOnClickListener {
            action.onItemClick(sm,adapterPosition)
        }
    }
}
