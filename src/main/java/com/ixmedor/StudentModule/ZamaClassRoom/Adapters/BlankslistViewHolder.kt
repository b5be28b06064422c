/*
 * Binds one Blank row with a 1-based question number, its question and its answer, and forwards
 * taps on the row.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Blanks.Blank

class BlankslistViewHolder(itemView:View) : RecyclerView.ViewHolder(itemView){
    private var qustion_no: TextView?=null
    private var qustion: TextView?=null
    private var correct_anser: TextView?=null
    fun initialize(blank: Blank, action: onBlankClickListner) {
        qustion_no=itemView.findViewById<TextView>(R.id.qustion_no)
        qustion=itemView.findViewById<TextView>(R.id.qustion)
        correct_anser=itemView.findViewById<TextView>(R.id.correct_anser)

        // The number is the 0-based position plus one, so the first row shows "Question No:1" and
        // the fifth shows "Question No:5".
        qustion_no?.text= "Question No:"+(position+1)
        qustion?.text=blank.question
        correct_anser?.text=blank.answer
        itemView.setOnClickListener {
            action.onItemClick(blank,adapterPosition)
        }

    }
}
