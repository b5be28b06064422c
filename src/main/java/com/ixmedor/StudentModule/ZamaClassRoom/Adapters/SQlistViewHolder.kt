/*
 * Binds one short question row. The row shows a numbered label, the question text, and a circle
 * image whose drawable reflects the question's status. There are two separate tap targets. The
 * whole row calls onItemClick and the circle calls CircleClicked, and both receive the item, its
 * position and the circle view.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.ShortQuestions.SQ

class SQlistViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var qustion_no:TextView? = null
    private var qustion:TextView? = null
    lateinit var attenpt_or_not:AppCompatImageView
    fun initialize(sq: SQ, action: onSQClickListner) {
        qustion_no =itemView.findViewById(R.id.qustion_no)
        qustion =itemView.findViewById(R.id.qustion)
        attenpt_or_not =itemView.findViewById(R.id.attenpt_or_not)

        // position is zero-based, so the first row (position 0) reads "Question No: 1".
        qustion_no?.text = "Question No: "+(position+1)
        qustion?.text = sq.question

        // Only a status of exactly "0" gives the empty circle; any other value gives the filled
        // one.
        if(sq.status=="0") {
            attenpt_or_not!!.setBackgroundResource(R.drawable.empty_circle)
        }
        else {
            attenpt_or_not!!.setBackgroundResource(R.drawable.fill_circle)
        }
        itemView.setOnClickListener { action.onItemClick(sq, adapterPosition,attenpt_or_not) }
        // The circle has its own listener, so taps on it go to CircleClicked instead of the row's
        // onItemClick.
        attenpt_or_not!!.setOnClickListener { action.CircleClicked(sq, adapterPosition,attenpt_or_not) }
    }

}
