/*
 * Binds a SaTransactions Transaction to a row of six TextViews. It shows date, month, salary,
 * total allowance, total deduction and payment exactly as the model holds them, with no labels or
 * number formatting. initialize both finds the views and installs the click handler, so it must
 * run before the row is used.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.SaTransactions.Transaction
import com.ixmedor.R

class TransactionsViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {


    private var date: TextView? = null
    private var month: TextView? = null
    private var salary: TextView? = null
    private var allownces: TextView? = null
    private var deductions: TextView? = null
    private var payments: TextView? = null


    fun initialize(syllabu: Transaction, action: onTransactionClickListner) {

        date = itemView.findViewById(R.id.date)
        month = itemView.findViewById(R.id.month)
        salary = itemView.findViewById(R.id.salary)
        allownces = itemView.findViewById(R.id.allownces)
        deductions = itemView.findViewById(R.id.deductions)
        payments = itemView.findViewById(R.id.payments)


        // Binding
        date?.text =  syllabu.date
        month?.text =  syllabu.month
        salary?.text =  syllabu.salary
        allownces?.text =  syllabu.total_allowance
        deductions?.text =  syllabu.total_deduction
        payments?.text =  syllabu.payment



        // The handler passes the transaction and the holder's position at tap time to the
        // onTransactionClickListner.
        itemView.setOnClickListener {
            action.onTransactionClickListner(syllabu, adapterPosition)
        }

    }
}
