/*
 * Lists Lq items. Each row is inflated from single_paper_quesiton_view into a
 * PaperLQlistViewHolder. Every bind hands the holder the item at that position and the one shared
 * click listener, which the holder then attaches to the row.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.Lq

class PaperLQListAdapter(var items: List<Lq>, var clickListner: onPaperLQClickListner) :
    RecyclerView.Adapter<PaperLQlistViewHolder>()  {
    override fun getItemCount(): Int {
        // Reads the current items list each time, so assigning a new list to items only takes
        // effect once the adapter is notified.
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaperLQlistViewHolder {
        val inflater = LayoutInflater.from(parent.context);
        val view: View = inflater.inflate(R.layout.single_paper_quesiton_view, parent, false)
        return PaperLQlistViewHolder(view)
    }

    override fun onBindViewHolder(holder: PaperLQlistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)

    }
}
