/*
 * Binds one today-test option to a row. Each bind shows the option's answer text and resets the
 * background and text colour to the unselected look. Taps go to the listener along with the text
 * view, so the caller can restyle that view.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TodayTest.Option

class MCQOptionsViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView)  {

    private lateinit var true_false : TextView

    fun initialize(option: Option, action: onMCQOptionsSelectionClickListner){
        true_false = itemView.findViewById(R.id.true_false)
        true_false.setText(option.answer)
        // Restoring the unselected style on every bind matters because a recycled row would
        // otherwise keep any styling changed through the passed view.
        true_false.setBackgroundResource(R.drawable.unselected_question)
        true_false.setTextColor(Color.parseColor("#5c5d5d"))

        itemView.setOnClickListener {
            action.onItemClick(option,adapterPosition,true_false)
        }
    }
}
