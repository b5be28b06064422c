/*
 * Binds one option's answer text to a row's TextView, always resetting it to the unselected
 * background and grey text, and passes row taps to the listener with the option, its adapter
 * position and that TextView.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.MCQ.Option

class OptionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    private lateinit var true_false: TextView

    @SuppressLint("SetTextI18n")
    fun initialize(option: Option, action: onOptionsSelectionClickListner) {
        true_false = itemView.findViewById(R.id.true_false)
        true_false.text = option.answer
        // The look is reset on every bind so a recycled row does not keep the styling it had for
        // another option.
        true_false.setBackgroundResource(R.drawable.unselected_question)
        true_false.setTextColor(Color.parseColor("#5c5d5d"))

        itemView.setOnClickListener { v: View? ->
            action.onItemClick(option, this.adapterPosition, true_false)
        }
    }

}
