/*
 * Feeds a list of monthly expenses to a RecyclerView. Each row is inflated from
 * single_employe_view and wrapped in a MonthlyexpenceViewHolder. On bind, the item at that
 * position and the shared listener are handed to the holder's initialize. filterList swaps in a
 * new list and redraws every row.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.MonthlyExpences.Monthlyexpense
import com.ixmedor.R

class MonthlyExpencesListAdapter(items: List<Monthlyexpense>, clickListner: onMonthlyExpenceClickListner)
    : RecyclerView.Adapter<MonthlyexpenceViewHolder>() {

    /**
     * Held by reference, not copied, so changes to the caller's list show up here only after a
     * notify call.
     */
    var items:List<Monthlyexpense> = items
    var clickListner:onMonthlyExpenceClickListner = clickListner

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthlyexpenceViewHolder {
        val n = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself, and parent is passed
        // only for layout params.
        val view = n.inflate(R.layout.single_employe_view, parent, false)
        return MonthlyexpenceViewHolder(view)
    }

    override fun onBindViewHolder(holder: MonthlyexpenceViewHolder, position: Int) {
        holder.initialize(items.get(position),clickListner)
    }

    fun filterList(filteredNames: List<Monthlyexpense>) {
        // The whole list reference is replaced, and notifyDataSetChanged is needed afterwards, or
        // getItemCount and the visible rows would still reflect the old list.
        this!!.items = filteredNames
        notifyDataSetChanged()
    }


}
