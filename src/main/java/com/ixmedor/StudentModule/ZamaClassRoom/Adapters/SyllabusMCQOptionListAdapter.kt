/*
 * Feeds a list of TodayTest Option records to a RecyclerView, inflating each row from
 * single_true_false_selection_view. Each option is passed, along with the shared selection
 * listener, to syllabusMCQOptionsViewHolder.initialize.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TodayTest.Option

class SyllabusMCQOptionListAdapter(
    var items: List<Option>,
    var clickListner: onSyllabusOptionsSelectionClickListner

) : RecyclerView.Adapter<syllabusMCQOptionsViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): syllabusMCQOptionsViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.single_true_false_selection_view, parent, false)
        return syllabusMCQOptionsViewHolder(view)
    }

    /**
     * Rebinding happens whenever a row scrolls back into view, so initialize runs again for the
     * same option with the same listener instance.
     */
    override fun onBindViewHolder(holder: syllabusMCQOptionsViewHolder, position: Int) {
        val item = items.get(position)
        holder.initialize(item, clickListner)
    }


}
