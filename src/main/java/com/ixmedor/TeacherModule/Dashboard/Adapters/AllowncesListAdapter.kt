/*
 * Shows Allowance records in a RecyclerView, one row per list entry. The row layout is the same
 * one used for deductions. Each bind passes the item and the shared listener to
 * AllownceslistViewHolder.initialize.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Transactions.Allowance

class AllowncesListAdapter  (
    var items: List<Allowance>,
    var clickListner: onAllowncesClickListner
):
    RecyclerView.Adapter<AllownceslistViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllownceslistViewHolder {
        // The false flag keeps the inflater from attaching the row, because RecyclerView does that
        // itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.single_deductions_view, parent,false)
        return AllownceslistViewHolder(v)
    }

    override fun onBindViewHolder(holder: AllownceslistViewHolder, position: Int) {
        holder.initialize(items[position],clickListner)
    }
}
