/*
 * Lists the fee breakdown of one transaction: each FeeDetail row is inflated from
 * single_fee_details_cell and passed, with the shared OnCarItemClickListner, to
 * SelectedFeeTransactionsViewHolder for binding.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.FeeTransactions.FeeDetail

class SelectedFeeTransactionsList(
    var items: List<FeeDetail>,
    var clickListner: OnCarItemClickListner
)
    : RecyclerView.Adapter<SelectedFeeTransactionsViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedFeeTransactionsViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.single_fee_details_cell,
            parent, false
        )
        return SelectedFeeTransactionsViewHolder(itemView)
    }

    /**
     * Assigning a new list to items does not notify the adapter, so a refresh call is needed after
     * reassigning it.
     */
    override fun onBindViewHolder(holder: SelectedFeeTransactionsViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
}
