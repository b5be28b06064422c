/*
 * Binds one multiple-choice question to a row. The row shows the question's 1-based number, its
 * text and the answer of the option whose status is "1". Row taps are reported with the question
 * and its current adapter position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.MCQ.MCQ

class MCQlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {

    private var qustion_no: TextView?=null
    private var qustion: TextView?=null
    private var correct_anser : TextView?=null

    fun initialize(mcq : MCQ, action: onMCQClickListner){

        qustion_no = itemView.findViewById(R.id.qustion_no)
        qustion = itemView.findViewById(R.id.qustion)
        correct_anser = itemView.findViewById(R.id.correct_anser)

        // Example: the third row (position 2) shows "Question No:3", with no space after the
        // colon.
        qustion_no?.setText("Question No:"+(position+1))
        qustion?.setText(mcq.question)

        // Every option is scanned. When several have status "1", the last one's answer is shown;
        // when none does, correct_anser is not set during this bind.
        for (option_i in mcq.options.indices){
            if (mcq.options[option_i].status == "1"){
                correct_anser?.setText(mcq.options[option_i].answer)
            }
        }

        itemView.setOnClickListener {
            action.onItemClick(mcq,adapterPosition)
        }
    }

}
