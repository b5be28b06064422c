/*
 * Supplies Deduction records to a RecyclerView: rows are inflated from single_deductions_view, and
 * each bind hands the item at that position plus the shared click listener to
 * DeductionlistViewHolder.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Transactions.Deduction

class DeductionsListAdapter(
    var items: List<Deduction>,

    var clickListner: onDeductionClickListner

) : RecyclerView.Adapter<DeductionlistViewHolder>() {

    /**
     * Counts the current list, so assigning a new items list needs a notify call afterwards.
     */
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeductionlistViewHolder {
        return DeductionlistViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.single_deductions_view,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DeductionlistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
}
