/*
 * Feeds Salary rows to a RecyclerView. Each row is inflated from signle_transactions_view into a
 * TransactionslistViewHolder. Each bind passes the salary at that position and the shared
 * transaction listener to the holder's initialize.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Transactions.Salary

class TransactionsListAdapter(
    var items: List<Salary>,
    var clickListner: onTransactionClickListner
) : RecyclerView.Adapter<TransactionslistViewHolder>() {

    override fun getItemCount(): Int = items.size


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TransactionslistViewHolder {
        val inflatedView: View = LayoutInflater.from(parent.context).inflate(
            R.layout.signle_transactions_view, parent, false)
        return TransactionslistViewHolder(inflatedView)
    }

    /**
     * Every row gets the same listener object, and the holder decides which taps reach it.
     */
    override fun onBindViewHolder(holder: TransactionslistViewHolder, position: Int) {
        val item = items[position]
        holder.initialize(item, clickListner)
    }

}
