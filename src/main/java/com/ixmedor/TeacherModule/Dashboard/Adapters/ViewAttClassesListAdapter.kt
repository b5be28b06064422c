/*
 * Feeds a RecyclerView from a fixed list of ClassStudent items. Each row inflates
 * single_class_view and hands its item and the shared click listener to
 * ViewAttClassListlistViewHolder, whose initialize does the binding.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.ViewAttByDay.ClassStudent

class ViewAttClassesListAdapter(
        var items: List<ClassStudent>, var clickListner: onViewClassClickListner) : RecyclerView.Adapter<ViewAttClassListlistViewHolder>(){

    /**
     * Row count follows items, so after reassigning items the caller must notify the adapter
     * before the list redraws.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewAttClassListlistViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.single_class_view,
                parent, false)
        return ViewAttClassListlistViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewAttClassListlistViewHolder, position: Int) {
        holder.initialize(items[position],clickListner)
    }
}
