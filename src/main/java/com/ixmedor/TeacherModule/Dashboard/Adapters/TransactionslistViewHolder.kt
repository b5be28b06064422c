/*
 * Binds one salary row. It copies the salary, date, month, allowance total, deduction total and
 * payment values straight into their text views. It wires the deductions and allowances title
 * views to separate listener callbacks, each given the salary and the row's position at tap time.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Transactions.Salary

class TransactionslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var salery: TextView? =null
    private var date: TextView? =null
    private var month: TextView? =null
    private var allownces: TextView? =null
    private var deductions: TextView? =null
    private var net_payment: TextView? =null
    private var deductions_title: TextView? =null
    private var allownces_title: TextView? =null

    fun initialize(salary: Salary, action: onTransactionClickListner) {

        // Lookups repeat on each bind. Any id absent from the layout gives null, and its ?. update
        // is skipped.
        salery = itemView.findViewById(R.id.salery)
        date= itemView.findViewById(R.id.date)
        month= itemView.findViewById(R.id.month)
        allownces= itemView.findViewById(R.id.allownces)
        deductions= itemView.findViewById(R.id.deductions)
        net_payment= itemView.findViewById(R.id.net_payment)
        deductions_title= itemView.findViewById(R.id.deductions_title)
        allownces_title= itemView.findViewById(R.id.allownces_title)

        // Values are shown as supplied, with no number or date formatting here.
        salery?.text= salary.salary
        date?.text= salary.date
        month?.text= salary.month
        allownces?.text= salary.total_allowance
        deductions?.text= salary.total_deduction
        net_payment?.text= salary.payment


        // Only the two title views take taps; the row itself gets no listener here.
        deductions_title?.setOnClickListener {
            action.onDeductionsClickListner(salary, adapterPosition)
        }

        allownces_title?.setOnClickListener {
            action.onAllowncesClickListner(salary, adapterPosition)
        }



    }
}
