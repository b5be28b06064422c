/*
 * Feeds a list of long questions into a RecyclerView. Each row is inflated from a layout and
 * handed to LQlistViewHolder, which fills it from the item at that position and wires its taps to
 * the one listener the adapter holds.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.LongQuestions.LQ

class LongQuestionsListAdapter(var items: List<LQ>, var clickListner: onLQClickListner) : RecyclerView.Adapter<LQlistViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LQlistViewHolder {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself, while parent
        // still supplies its layout params.
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.singel_long_question_view, parent, false)
        return LQlistViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: LQlistViewHolder, position: Int) {
        val item = items[position]
        holder.initialize(item,clickListner)
    }

}
