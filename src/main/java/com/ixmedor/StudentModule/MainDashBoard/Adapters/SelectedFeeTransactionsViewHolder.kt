/*
 * Binds one fee line: the category goes into the title and the fee amount, converted with
 * toString, into the amount view.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.FeeTransactions.FeeDetail

class SelectedFeeTransactionsViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private var title: TextView? = null
    private var amount: TextView? = null


    fun initialize(
        transactions: FeeDetail,
        action: OnCarItemClickListner
    ) {
        title = itemView.findViewById(R.id.title)
        amount = itemView.findViewById(R.id.amount)

        title?.setText(transactions.category)
        // The amount is shown exactly as toString renders it, with no currency or rounding added.
        amount?.setText(transactions.fees.toString())
    }
}
