/*
 * Fills one deduction row: each bind looks up the title and amount views, copies the Deduction's
 * strings into them, and wires the row's click to the listener.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Transactions.Deduction

class DeductionlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var title: TextView? = null

    private var amount: TextView? = null

    fun initialize(deduction: Deduction, action: onDeductionClickListner) {

        title = itemView.findViewById(R.id.title)
        amount = itemView.findViewById(R.id.amount)

        title?.text = deduction.deduction
        amount?.text = deduction.amount

        itemView.setOnClickListener {
            // Position is read at click time and can be NO_POSITION (-1).
            action.onDeductionClickListner(deduction, adapterPosition)

        }
    }


}
