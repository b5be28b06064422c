/*
 * Shows one payment row, putting the payment's fee_date in the title view and its paid_fee in the
 * amount view.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.FeeTransactions.Payment

class OverallTransactionsViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var title : TextView ?= null
    private var amount : TextView ?= null

    /**
     * Views are looked up on each bind; a missing id leaves the field null, and the safe call then
     * skips that text.
     */
    fun initialize(transactions: Payment, action: OnCarItemClickListner){
        title = itemView.findViewById(R.id.title)
        amount = itemView.findViewById(R.id.amount)
        title?.text = transactions.fee_date
        amount?.text = transactions.paid_fee
    }
}
