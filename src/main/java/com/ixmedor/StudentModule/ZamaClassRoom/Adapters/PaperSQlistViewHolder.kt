/*
 * Fills a paper question row from an Sq with a numbered label, the question text, and a circle
 * that is empty when status is "0" and filled otherwise. Taps on the row and taps on the circle go
 * to two separate listener callbacks. Each callback receives the item, its adapter position and
 * the circle view.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.Sq

class PaperSQlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    private var qustion: TextView? = null
    private var qustion_no: TextView? = null
    lateinit var attenpt_or_not: AppCompatImageView
    @SuppressLint("SetTextI18n")
    fun initialize(sq: Sq, action: onPaperSQClickListner) {
        qustion_no=itemView.findViewById(R.id.qustion_no)
        qustion=itemView.findViewById(R.id.qustion)
        attenpt_or_not = itemView.findViewById(R.id.attenpt_or_not) as AppCompatImageView
        // Numbering starts at one, so the item at position 2 is labelled "Question No: 3".
        qustion_no?.text="Question No: "+ (position+1)
        qustion?.text=sq.question
        // Only the exact string "0" shows the empty circle, and every other status value shows the
        // filled one.
        if(sq.status=="0"){
            attenpt_or_not.setBackgroundResource(R.drawable.empty_circle)

        }else{
            attenpt_or_not.setBackgroundResource(R.drawable.fill_circle)

        }

        itemView.setOnClickListener { v: View? ->
            action.onItemClick(sq, this.adapterPosition, attenpt_or_not)
            //forward the specific item in this position
        }

        // The circle's own listener calls CircleClicked, which keeps a tap on the circle separate
        // from onItemClick for the row.
        attenpt_or_not.setOnClickListener { v: View? ->
            action.CircleClicked(sq, this.adapterPosition, attenpt_or_not)
            //forward the specific item in this position
        }
    }
}
