/*
 * Feeds a list of Mcq items to a RecyclerView. Each row is inflated from single_tf_view and handed
 * to MCQlistViewHolder. That holder shows the question and reports taps to the one shared
 * clickListner.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.MCQ.Mcq

class MCQListAdapter(var items:List<Mcq>,  var clickListner: onMCQClickListner): RecyclerView.Adapter<MCQlistViewHolder>(){

    override fun getItemCount(): Int {
        return items.size

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MCQlistViewHolder {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.single_tf_view, parent, false)
        return MCQlistViewHolder(inflatedView)

    }

    override fun onBindViewHolder(holder: MCQlistViewHolder, position: Int) {
        // The position comes from RecyclerView and lies within 0 until getItemCount, so indexing
        // items cannot go out of range for an unchanged list.
        val item = items[position]

        holder.initialize(item,clickListner)

    }
}
