/*
 * Lists MCQ options in a RecyclerView. It uses the same true/false selection row layout as
 * MCQOptionsAdapter, but with MCQ.Option items, OptionsViewHolder rows and an
 * onOptionsSelectionClickListner.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.MCQ.Option

class MCQOptionsListAdapter(var items: List<Option>, var clickListner: onOptionsSelectionClickListner) : RecyclerView.Adapter<OptionsViewHolder>()  {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.single_true_false_selection_view, parent, false)
        return OptionsViewHolder(inflatedView)
    }

    /**
     * Binding hands the item at this position and the adapter's single listener to
     * OptionsViewHolder.initialize; getItemCount keeps position within items.
     */
    override fun onBindViewHolder(holder: OptionsViewHolder, position: Int) {
        val item = items[position]
        holder.initialize(item,clickListner)
    }
}
