/*
 * Binds one day of teacher attendance to a grid cell, mapping the attendance string to a letter
 * and a background drawable. Each bind resets text colour, letter and background first, because a
 * recycled holder would otherwise keep the previous day's styling.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherAttendance.Day

class TeacherMonthlyAttandenceViewHolder (itemView : View): RecyclerView.ViewHolder(itemView) {



    private var date: TextView? = null
    private var attance_type: TextView? = null
    var Selected_Exam: LinearLayout? = null
    private var defaultTextColors: ColorStateList? = null

    fun initialize(day: Day, action: onTeacherAttanadanceClickListner) {

        date = itemView.findViewById(R.id.date)
        attance_type = itemView.findViewById(R.id.attance_type)
        Selected_Exam = itemView.findViewById(R.id.selected_exam)

        date?.text=day.date

        // Captured on the first bind, before the Absent branch can turn the text white, so every
        // later bind can restore the original colours.
        if (defaultTextColors == null) defaultTextColors = attance_type?.textColors
        defaultTextColors?.let { attance_type?.setTextColor(it) }
        // Any attendance value other than the four checked below leaves the cell blank, with no
        // background.
        attance_type?.text=""
        attance_type?.setBackgroundResource(0)

        if (day.atten.equals("Leave")){

            attance_type?.text="L"
            attance_type?.setBackgroundResource(R.drawable.leave_cell)

        }else if (day.atten.equals("Sick Leave")){

            // Sick Leave shows the same L and leave_cell drawable as Leave, so the two cannot be
            // told apart in the grid.
            attance_type?.text="L"
            attance_type?.setBackgroundResource(R.drawable.leave_cell)


        }else if (day.atten.equals("Present")){

            attance_type?.text="P"
            attance_type?.setBackgroundResource(R.drawable.present_cell)


        }
        else if (day.atten.equals("Absent")){
            attance_type?.text="A"
            attance_type?.setTextColor(Color.WHITE)
            attance_type?.setBackgroundResource(R.drawable.absent_cell)

        }


        // adapterPosition is read when the click happens, so it reflects any moves since binding.
        itemView.setOnClickListener {
            action.onItemClick(day,adapterPosition)
        }
    }
}
