/*
 * Binds one Todayexpense to a row. TodayExpenceListAdapter calls initialize on each bind, which
 * finds the four TextViews and shows the name, amount, datetime and description. Taps go to an
 * oTodayExpenceClickListner with the expense and its position.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.TodayExpence.Todayexpense
import com.ixmedor.R

import java.text.NumberFormat
import java.util.Locale

class TodayexpenceViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {


    private var categories: TextView? = null
    private var amount: TextView? = null
    private var datee: TextView? = null
    private var description: TextView? = null


    fun initialize(todayexpense: Todayexpense, action: oTodayExpenceClickListner) {
        categories = itemView.findViewById(R.id.categories)
        amount = itemView.findViewById(R.id.amount)
        datee = itemView.findViewById(R.id.datee)
        description = itemView.findViewById(R.id.description)
        // Binding


        categories?.text =  todayexpense.name
        // The amount goes through toInt() and a US-locale number format, so digits are grouped
        // with commas whatever the device locale. For example, 12500 is shown as 12,500.
        amount?.text =  NumberFormat.getNumberInstance(Locale.US).format(todayexpense.amount.toInt()).toString()
        datee?.text =  todayexpense.datetime
        description?.text =  todayexpense.description




        itemView.setOnClickListener {
            action.oTodayExpenceClickListner(todayexpense, adapterPosition)
        }

    }
}
