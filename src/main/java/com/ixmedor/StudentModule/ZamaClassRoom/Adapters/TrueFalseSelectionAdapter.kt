/*
 * Backs a RecyclerView with a mutable list of true/false choices: each row is inflated from
 * single_true_false_selection_view and filled by a TrueFalseViewHolder, which passes taps on to
 * this adapter's listener.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TrueFalseSelection

class TrueFalseSelectionAdapter(
    var items: ArrayList<TrueFalseSelection>,
    var clickListner: onTrueFalseSelectionClickListner
) : RecyclerView.Adapter<TrueFalseViewHolder>() {


    override fun getItemCount(): Int {
        return items.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrueFalseViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.single_true_false_selection_view, parent, false)


        return TrueFalseViewHolder(view)

    }

    override fun onBindViewHolder(holder: TrueFalseViewHolder, position: Int) {

        // The listener is handed over on each bind, so swapping clickListner only reaches rows
        // bound after the swap.
        holder.initialize(items[position],clickListner)
    }
}
