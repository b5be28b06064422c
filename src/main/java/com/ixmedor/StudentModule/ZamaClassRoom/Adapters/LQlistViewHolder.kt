/*
 * Binds one long question to a list row. It shows the question's 1-based number and text, and
 * draws the status circle empty or filled. Taps on the row and on the circle go to the supplied
 * listener, each with the question, its adapter position and the circle view.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.LongQuestions.LQ

class LQlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {

    private var qustion_no: TextView?=null
    private var qustion : TextView?=null
    lateinit var attenpt_or_not: AppCompatImageView

    fun initialize(lq : LQ, action: onLQClickListner){

        qustion_no = itemView.findViewById(R.id.qustion_no)
        qustion = itemView.findViewById(R.id.qustion)
        attenpt_or_not = itemView.findViewById(R.id.attenpt_or_not)

        // position is 0-based, so the first row reads "Question No: 1".
        qustion_no?.setText("Question No: "+(position+1))
        qustion?.setText(lq.question)

        // Only a status of exactly "0" shows the empty circle; any other value shows the filled
        // one.
        if (lq.status == "0"){
            attenpt_or_not.setBackgroundResource(R.drawable.empty_circle)
        }else{
            attenpt_or_not.setBackgroundResource(R.drawable.fill_circle)
        }

        // adapterPosition is read when the tap happens, not at bind time, so it reflects the row's
        // current place in the adapter.
        itemView.setOnClickListener {
            action.onItemClick(lq,adapterPosition,attenpt_or_not)
        }

        attenpt_or_not.setOnClickListener {
            action.CircleClicked(lq,adapterPosition,attenpt_or_not)
        }
    }

}
