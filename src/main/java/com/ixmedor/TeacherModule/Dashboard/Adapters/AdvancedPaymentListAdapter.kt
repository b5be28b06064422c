/*
 * Shows a list of Advance records in a RecyclerView. Each row is inflated from its own layout.
 * Filling in the row and wiring its click are handed to AdvancelistViewHolder.initialize, which
 * also receives the one listener shared by all rows.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Transactions.Advance

/**
 * Replacing items does not redraw the list on its own; a notify call on the adapter is needed
 * afterwards.
 */
class AdvancedPaymentListAdapter (
    var items: List<Advance>,
    var clickListner: onAdvancedPaymentClickListner
):
    RecyclerView.Adapter<AdvancelistViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvancelistViewHolder {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.single_advacne_payment_view, parent,false)
        return AdvancelistViewHolder(v)
    }

    override fun onBindViewHolder(holder: AdvancelistViewHolder, position: Int) {
        holder.initialize(items[position],clickListner)
    }
}
