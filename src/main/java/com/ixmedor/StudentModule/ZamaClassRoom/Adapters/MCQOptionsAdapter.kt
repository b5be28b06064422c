/*
 * Shows today-test options as tappable rows built from the true/false selection layout.
 * MCQOptionsViewHolder binds each option, resetting the row to the unselected look and reporting
 * taps to the listener.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TodayTest.Option

/**
 * items and clickListner are public vars; reassigning items does not redraw the list until the
 * adapter is notified of the change.
 */
class MCQOptionsAdapter(var items: List<Option>, var clickListner: onMCQOptionsSelectionClickListner) : RecyclerView.Adapter<MCQOptionsViewHolder>()  {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MCQOptionsViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.single_true_false_selection_view, parent, false)
        return MCQOptionsViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: MCQOptionsViewHolder, position: Int) {
        val item = items[position]
        holder.initialize(item,clickListner)
    }
}
