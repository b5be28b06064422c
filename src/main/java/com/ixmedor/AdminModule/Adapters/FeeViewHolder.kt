/*
 * Renders one fee collection record. initialize looks up the row's text views and copies the
 * student name, father name, class, fee date and collector name from FeeCollected. It formats the
 * paid and adjusted amounts as rupee strings with thousands separators. Row taps go to
 * onStudentFeeClickListner with the record and the row's adapter position.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.Fees.FeeCollected
import com.ixmedor.R

import java.text.NumberFormat
import java.util.Locale

class FeeViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView){

    private var name: TextView?=null
    private var f_name: TextView?=null
    private var classs: TextView?=null
    private var datee: TextView?=null
    private var paid: TextView?=null
    private var adjusted: TextView?=null
    private var collected_by: TextView?=null
    private var description: TextView?=null


    fun initialize(feeCollected: FeeCollected, action: onStudentFeeClickListner){

        name = itemView.findViewById(R.id.name)
        f_name = itemView.findViewById(R.id.father)
        classs = itemView.findViewById(R.id.className)
        datee = itemView.findViewById(R.id.date)
        paid = itemView.findViewById(R.id.paid)
        adjusted = itemView.findViewById(R.id.adjusted)
        collected_by = itemView.findViewById(R.id.collected_by)

        name?.text= feeCollected.name

        f_name?.text= feeCollected.father_name

        // class is a Kotlin keyword, so the property name has to be escaped with backticks.
        classs?.text= feeCollected.`class`

        datee?.text= feeCollected.fee_date

        // The let block runs only when the paid view was found, so the amount is converted only in
        // that case.
        paid?.let {
            val number = feeCollected.paid_fee.toInt()
            // use of NumberFormat to format our number
            // By using NumberFormat.getNumberInstance() method.
            val numberFormat = NumberFormat.getNumberInstance(Locale.US)

            // Locale.US grouping turns 125000 into 125,000, so the view shows Rs. 125,000.
            val s = numberFormat.format(number)
            it.text = "Rs. $s"
        }

        adjusted?.let {
            val number = feeCollected.adjust_fee.toInt()
            // use of NumberFormat to format our number
            // By using NumberFormat.getNumberInstance() method.
            val numberFormat = NumberFormat.getNumberInstance(Locale.US)

            val s = numberFormat.format(number)

            it.text = "Rs. $s"
        }

        collected_by?.text= feeCollected.user_name

        itemView.setOnClickListener{
            action.onStudentFeeClickListner(feeCollected,adapterPosition)
        }
    }
}
