/*
 * Feeds a RecyclerView from a list of TrueFalse items. It inflates single_tf_view rows and lets
 * TFlistViewHolder bind each one with the shared onTFClickListner.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.TrueFalse.TrueFalse

class TrueFalseListAdapter (
        var items: List<TrueFalse>,
        var clickListner: onTFClickListner

) : RecyclerView.Adapter<TFlistViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TFlistViewHolder {

        val view: View = LayoutInflater.from(parent!!.context).inflate(R.layout.single_tf_view, parent, false)
        return TFlistViewHolder(view)
    }

    override fun onBindViewHolder(holder: TFlistViewHolder, position: Int) {
        // position lies in 0 until items.size; get throws for anything outside that range.
        val item: TrueFalse = items.get(position)
        holder.initialize(item, clickListner)
    }

}
