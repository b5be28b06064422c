/*
 * Turns each Todayexpense in items into one single_employe_view row, bound by
 * TodayexpenceViewHolder. Taps on any row go to the single clickListner passed in at construction.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.TodayExpence.Todayexpense
import com.ixmedor.R

class TodayExpenceListAdapter(var items: List<Todayexpense>,
                              var clickListner: oTodayExpenceClickListner
):RecyclerView.Adapter<TodayexpenceViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodayexpenceViewHolder {
        return TodayexpenceViewHolder(
            LayoutInflater.from(parent.context)
            .inflate(R.layout.single_employe_view, parent, false))
    }

    override fun onBindViewHolder(holder: TodayexpenceViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)


    }


    /**
     * Points items at the given list and rebinds all rows with notifyDataSetChanged. getItemCount
     * then reports the new list's size, so an empty list shows nothing.
     */
    fun filterList(filteredNames: List<Todayexpense>) {
        this.items = filteredNames
        notifyDataSetChanged()
    }

}
