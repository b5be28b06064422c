/*
 * Lists multiple-choice questions together with their correct answers. Rows come from the
 * correct-answer layout, and MCQlistViewHolder fills each one from the question at its position
 * and forwards taps to the listener.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.MCQ.MCQ

class MCQsListAdapter(var items: List<MCQ>, var clickListner: onMCQClickListner) : RecyclerView.Adapter<MCQlistViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MCQlistViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.signle_tf_correct_anser_view, parent, false)
        return MCQlistViewHolder(inflatedView)
    }

    /**
     * items[position] is in range because getItemCount returns items.size, and every row shares
     * the same clickListner.
     */
    override fun onBindViewHolder(holder: MCQlistViewHolder, position: Int) {
        val item = items[position]
        holder.initialize(item,clickListner)
    }
}
