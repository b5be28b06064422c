/*
 * Binds one sibling row: it shows the sibling's name and turns the switch on only when that name
 * equals Student_Constants.student_Name, so the row for the stored student appears selected.
 * Tapping the switch passes the sibling and its position to the listener, which decides what the
 * selection changes.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.Sibling

class SibblinglistViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {


    private var select_student: Switch? = null
    private var student_name: TextView? = null
    var Selected_Exam: LinearLayout? = null

    fun initialize(sibling: Sibling, action: onSiblingClickListner){

        select_student          = itemView.findViewById(R.id.select_student)
        student_name     = itemView.findViewById(R.id.student_name)
        Selected_Exam   = itemView.findViewById(R.id.selected_exam)

        if(student_name != null){
            student_name!!.text = sibling.name
        }

        // Both branches set the switch, so a recycled row never keeps the checked state of the
        // sibling bound before it; the match is by name, not by any id.
        if(Student_Constants.student_Name == sibling.name ){
            if (select_student != null) {
                select_student!!.isChecked = true
            }
        } else if (select_student != null) {
            select_student!!.isChecked = false
        }


        if (select_student != null) {
            select_student!!.setOnClickListener {
                action.onItemClick(sibling, adapterPosition)
            }
        }

    }

}
