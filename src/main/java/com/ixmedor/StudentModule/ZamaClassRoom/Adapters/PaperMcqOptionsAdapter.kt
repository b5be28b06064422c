/*
 * Lists Quiz Option items. Each row is inflated from single_true_false_selection_view into a
 * paperMCQOptionsViewHolder. Every bind gives the holder the option at that position together with
 * the one shared selection listener.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.Option

class PaperMcqOptionsAdapter(var items: List<Option>, var clickListner: onPaperOptionsSelectionClickListner) :
    RecyclerView.Adapter<paperMCQOptionsViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): paperMCQOptionsViewHolder {
        val inflater = LayoutInflater.from(parent.context);
        val view: View = inflater.inflate(R.layout.single_true_false_selection_view, parent, false)
        return paperMCQOptionsViewHolder(view)
    }

    /**
     * Runs again whenever a row is recycled, so the holder is rebound with whichever option is now
     * at that position.
     */
    override fun onBindViewHolder(holder: paperMCQOptionsViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)

    }
}
