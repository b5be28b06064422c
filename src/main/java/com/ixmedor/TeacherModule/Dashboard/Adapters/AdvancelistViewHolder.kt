/*
 * Fills one advance payment row from an Advance and reports taps on it. The adapter calls
 * initialize on every bind, so the view lookups, texts and click listener are all redone for each
 * item the row shows.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Transactions.Advance

class AdvancelistViewHolder (itemView: View):RecyclerView.ViewHolder(itemView) {
    private var date: TextView? = null
    private var description: TextView? = null
    private var paid: TextView? = null
    private var net_payment: TextView? = null

    fun initialize(item: Advance, action: onAdvancedPaymentClickListner)
    {
        date= itemView.findViewById(R.id.date)
        description= itemView.findViewById(R.id.description)
        paid= itemView.findViewById(R.id.paid)
        // The net_payment field is looked up by the deductions id and then shows item.remain.
        net_payment= itemView.findViewById(R.id.deductions)
        date?.text = item.date
        description?.text = item.description
        paid?.text = item.amount
        net_payment?.text = item.remain
        itemView.setOnClickListener{
            // adapterPosition is read when the tap happens, not at bind time, so it follows later
            // moves; it is -1 (NO_POSITION) if the row is being removed.
            action.onAdvancedPaymentClickListner(item,adapterPosition)
        }
    }
}
