/*
 * Lists Due records in DuesViewHolder rows inflated from single_due_view, passing each record and
 * the shared listener on bind; filterList swaps the whole list for a narrowed one.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.Dues.Due
import com.ixmedor.R

class StudentDuesListAdapter(
        var items: List<Due>,
        var clickListner: onDueClickListner
) : RecyclerView.Adapter<DuesViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DuesViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.single_due_view, parent, false)

        return DuesViewHolder(view)
    }

    override fun onBindViewHolder(holder: DuesViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }

    /**
     * The caller supplies the already filtered list; notifyDataSetChanged makes every visible row
     * rebind, so without it the rows would keep showing the old entries.
     */
    fun filterList(filteredNames: List<Due>) {
        this.items = filteredNames
        notifyDataSetChanged()
    }
}
