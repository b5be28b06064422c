/*
 * Fills one true/false row. Each bind writes the item's label, resets the view to the unselected
 * drawable and grey text, and sets a click handler that passes the item, its position and the
 * label view to the listener.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TrueFalseSelection

class TrueFalseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
{

    private lateinit var true_false: TextView

    fun initialize(
        trueFalseSelection: TrueFalseSelection,
        action: onTrueFalseSelectionClickListner
    ) {
        true_false = itemView.findViewById(R.id.true_false)


        true_false.text = trueFalseSelection.true_or_False
        // The label view is handed to the listener, so a recycled row could still carry a style
        // applied for an earlier item; this reset clears it on every bind.
        true_false.setBackgroundResource(R.drawable.unselected_question)
        true_false.setTextColor(Color.parseColor("#5c5d5d"))


        itemView.setOnClickListener{
            action.onItemClick(trueFalseSelection,adapterPosition,true_false)
        }


    }
}
