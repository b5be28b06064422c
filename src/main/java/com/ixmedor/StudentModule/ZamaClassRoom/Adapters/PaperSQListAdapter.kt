/*
 * Lists Sq items using the same single_paper_quesiton_view row layout as the Lq list, but with a
 * PaperSQlistViewHolder. Each bind passes the item at that position and the one shared click
 * listener to the holder, which wires the listener to the row.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.Sq

class PaperSQListAdapter(var items: List<Sq>, var clickListner: onPaperSQClickListner) :
    RecyclerView.Adapter<PaperSQlistViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaperSQlistViewHolder {
        val inflater = LayoutInflater.from(parent.context);
        val view: View = inflater.inflate(R.layout.single_paper_quesiton_view, parent, false)
        return PaperSQlistViewHolder(view)
    }

    override fun onBindViewHolder(holder: PaperSQlistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)

    }
}
