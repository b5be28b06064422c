/*
 * Puts an allowance's name and amount into a row and sets the click listener. It runs again on
 * every rebind, which replaces the listener from the item shown before.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Transactions.Allowance

class AllownceslistViewHolder (itemView: View):RecyclerView.ViewHolder(itemView) {
    private var title: TextView? = null
    private var amount: TextView? = null

    fun initialize(item: Allowance, action: onAllowncesClickListner)
    {
        title= itemView.findViewById(R.id.title)
        amount= itemView.findViewById(R.id.amount)
        // The allowance field holds the name shown as the title, and amount is shown as given,
        // without any formatting.
        title?.text = item.allowance
        amount?.text = item.amount
        itemView.setOnClickListener{
            // The position is read when tapped and can be -1 if the row is no longer in the
            // adapter.
            action.onAllowncesClickListner(item,adapterPosition)
        }
    }
}
