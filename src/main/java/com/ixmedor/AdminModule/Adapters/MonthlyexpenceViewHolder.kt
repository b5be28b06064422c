/*
 * Fills one expense row with the expense's name, amount, date and description, and forwards row
 * clicks with the item and its position to the listener. The views are looked up again on each
 * initialize call.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.MonthlyExpences.Monthlyexpense
import com.ixmedor.R

import java.text.NumberFormat
import java.util.Locale

class MonthlyexpenceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var categories:TextView? = null
    private var amount:TextView? = null
    private var datee:TextView? = null
    private var description:TextView? = null



    fun initialize(monthlyexpense: Monthlyexpense, action: onMonthlyExpenceClickListner) {
        categories = itemView.findViewById(R.id.categories)
        amount = itemView.findViewById(R.id.amount)
        datee = itemView.findViewById(R.id.datee)
        description = itemView.findViewById(R.id.description)

        categories?.text = monthlyexpense.name
        // The amount is converted with toInt and then formatted with US grouping separators. For
        // example, 12500 is shown as "12,500".
        amount?.text = NumberFormat.getNumberInstance(Locale.US).format(monthlyexpense.amount.toInt()).toString()
        datee?.text =  monthlyexpense.datetime
        description?.text = monthlyexpense.description


        itemView.setOnClickListener {
            // adapterPosition is taken at click time. It can be NO_POSITION (-1) if the row was
            // removed before the click was handled.
            action.onMonthlyExpenceClickListner(monthlyexpense,adapterPosition)
        }
    }





}
