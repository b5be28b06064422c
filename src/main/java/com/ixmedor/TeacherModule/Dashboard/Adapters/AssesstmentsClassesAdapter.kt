/*
 * Lists Assesment items as class and section rows in a RecyclerView. Each row is inflated from the
 * class row layout, then filled and wired by AssClasslistViewHolder.initialize with the listener
 * shared by all rows.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Assesstments.Assesment

class AssesstmentsClassesAdapter (
    var items: List<Assesment>,
    var clickListner: onAssesstmentClickListner
):
    RecyclerView.Adapter<AssClasslistViewHolder>()
{
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssClasslistViewHolder {
        // With attachToRoot false, RecyclerView attaches the row itself; the parent is used only
        // for layout params.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.single_class_vieww, parent,false)
        return AssClasslistViewHolder(v)
    }

    override fun onBindViewHolder(holder: AssClasslistViewHolder, position: Int) {
        holder.initialize(items[position],clickListner)
    }
}
