/*
 * Binds one quiz option row: it shows the option's answer in the unselected style and forwards
 * taps to the listener with the row's position and its TextView.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.Option

class paperMCQOptionsViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private lateinit var true_false:TextView
    fun initialize(
        option: Option,
        action: onPaperOptionsSelectionClickListner
    ){

 true_false = itemView.findViewById<TextView>(R.id.true_false)
        true_false.text = option.answer

         // Reset on every bind, because a recycled row can still carry a style from its earlier
         // use.
         true_false.setBackgroundResource(R.drawable.unselected_question);
        true_false.setTextColor(Color.parseColor("#5c5d5d"))

        itemView.setOnClickListener {
            // adapterPosition is read at tap time, so it follows moves made after binding.
            action.onPaperMCQClick(option, adapterPosition,true_false)

        }

    }

}
