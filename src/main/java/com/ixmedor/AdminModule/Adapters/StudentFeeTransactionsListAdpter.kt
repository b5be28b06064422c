/*
 * Lists fee Transaction records in rows inflated from single_student_fee_transactions_view; each
 * bind hands the record at that position and the shared listener to
 * TransactionstViewHolder.initialize. The row count always equals the size of items.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.Transactions.Transaction
import com.ixmedor.R

class StudentFeeTransactionsListAdpter(
        var items: List<Transaction>,
        var clickListner: onTransctionsClickListner
) : RecyclerView.Adapter<TransactionstViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionstViewHolder {
        // The parent is passed so the row gets RecyclerView layout params, while attachToRoot
        // false leaves attaching to RecyclerView.
        var view = LayoutInflater.from(parent.context).inflate(R.layout.single_student_fee_transactions_view, parent, false)

        return TransactionstViewHolder(view)
    }

    override fun onBindViewHolder(holder: TransactionstViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }

}
