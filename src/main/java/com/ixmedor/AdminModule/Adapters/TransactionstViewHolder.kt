/*
 * Binds a Transactions Transaction to a ledger row. initialize finds eight TextViews and copies
 * name, father name, date, credit, debit, adjustment, balance and description straight into them,
 * with no labels or formatting. It then sets a click handler that hands the transaction to an
 * onTransctionsClickListner.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.Transactions.Transaction
import com.ixmedor.R

class TransactionstViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {


    private var name: TextView? = null
    private var father_name: TextView? = null
    private var date: TextView? = null
    private var credit: TextView? = null
    private var debit: TextView? = null
    private var adjusted: TextView? = null
    private var balance: TextView? = null
    private var descriptions: TextView? = null


    fun initialize(syllabu: Transaction, action: onTransctionsClickListner) {

        name = itemView.findViewById(R.id.name)
        father_name = itemView.findViewById(R.id.father_name)
        date = itemView.findViewById(R.id.date)
        credit = itemView.findViewById(R.id.credit)
        debit = itemView.findViewById(R.id.debit)
        adjusted = itemView.findViewById(R.id.adjusted)
        balance = itemView.findViewById(R.id.balance)
        descriptions = itemView.findViewById(R.id.descriptions)


        // Binding
        name?.text =  syllabu.name
        father_name?.text =  syllabu.father_name
        date?.text =  syllabu.date
        credit?.text =  syllabu.credit
        debit?.text =  syllabu.debit
        adjusted?.text =  syllabu.adjustment
        balance?.text =  syllabu.balance
        descriptions?.text =  syllabu.description



        // The listener gets the position at the moment of the tap, which can differ from the
        // bind-time position once items shift.
        itemView.setOnClickListener {
            action.onTransctionsClickListner(syllabu, adapterPosition)
        }

    }
}
