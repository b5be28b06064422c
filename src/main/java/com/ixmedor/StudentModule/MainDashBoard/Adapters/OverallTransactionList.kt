/*
 * Binds a list of Payment entries to a RecyclerView. It inflates single_fee_details_cell for each
 * row and passes the payment and an OnCarItemClickListner to
 * OverallTransactionsViewHolder.initialize.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.FeeTransactions.Payment

class OverallTransactionList(var items :List<Payment>, var clickListner: OnCarItemClickListner): RecyclerView.Adapter<OverallTransactionsViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverallTransactionsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_fee_details_cell, parent, false)
        return OverallTransactionsViewHolder(view)
    }

    override fun onBindViewHolder(holder: OverallTransactionsViewHolder, position: Int) {
        // Every row receives the same listener instance, and the item is read from items at bind
        // time.
        holder.initialize(items[position], clickListner)
    }
}
