/*
 * Adapter over Fee records: each holder inflates single_fee_transaction_cell, and binding passes
 * the Fee at that position with the shared OnCarItemClickListner to
 * FeeTransactionViewHolder.initialize.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.FeeTransactions.Fee

/**
 * Both properties are vars; swapping items or clickListner reaches only rows bound after the
 * change unless a notify call follows.
 */
class FeeTransactionListAdapter(var items: List<Fee>, var clickListner: OnCarItemClickListner) : RecyclerView.Adapter<FeeTransactionViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeeTransactionViewHolder {

        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.single_fee_transaction_cell, parent, false)
        return FeeTransactionViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: FeeTransactionViewHolder, position: Int) {

        holder.initialize(items[position], clickListner)
    }
}
