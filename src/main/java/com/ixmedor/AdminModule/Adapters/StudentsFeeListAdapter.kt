/*
 * Lists FeeCollected records in rows inflated from single_student_fee_view; each bind passes the
 * record at that position and the shared listener to FeeViewHolder.initialize.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.Fees.FeeCollected
import com.ixmedor.R

class StudentsFeeListAdapter(
        var items: List<FeeCollected>,
        var clickListner: onStudentFeeClickListner
) : RecyclerView.Adapter<FeeViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeeViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.single_student_fee_view, parent, false)

        return FeeViewHolder(view)
    }

    override fun onBindViewHolder(holder: FeeViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }

    /**
     * Replaces items with the given list, which the caller has already filtered, and redraws every
     * row through notifyDataSetChanged; passing the full list restores the unfiltered view.
     */
    fun filterList(filteredNames: List<FeeCollected>) {
        this.items = filteredNames
        notifyDataSetChanged()
    }

}
