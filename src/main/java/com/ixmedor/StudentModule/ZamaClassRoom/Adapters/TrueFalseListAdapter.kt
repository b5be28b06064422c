/*
 * Binds true/false questions (TF) to rows inflated from signle_tf_correct_anser_view.
 * TFlistViewHolder numbers each row from its position and shows True or False from the item's
 * status.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TrueFalse.TF

class TrueFalseListAdapter(
    var items: List<TF>,
    var clickListner: onTFClickListner

) : RecyclerView.Adapter<TFlistViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TFlistViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.signle_tf_correct_anser_view, parent, false)
        return TFlistViewHolder(view)
    }

    /**
     * The holder derives the question number from its own position, so the label is the list index
     * plus one.
     */
    override fun onBindViewHolder(holder: TFlistViewHolder, position: Int) {
        val item = items.get(position)
        holder.initialize(item, clickListner)
    }
}
