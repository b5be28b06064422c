/*
 * Feeds a RecyclerView from a list of ClassSubject items. Each row is inflated from
 * single_class_view and passed, with the shared onviewClassSubjetcClickListner, to
 * ViewAttClassSubjetcsListlistViewHolder.initialize for binding and click wiring.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.ViewAttBySubjact.ClassSubject

class ViewAttClassesSubjectsListAdapter(
        var items: List<ClassSubject>, var clickListner: onviewClassSubjetcClickListner) : RecyclerView.Adapter<ViewAttClassSubjetcsListlistViewHolder>(){

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This uses the same single_class_view layout as ViewAttClassesListAdapter, so both class
     * lists draw their rows from one layout file.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewAttClassSubjetcsListlistViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.single_class_view,
                parent, false)
        return ViewAttClassSubjetcsListlistViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewAttClassSubjetcsListlistViewHolder, position: Int) {
        holder.initialize(items[position],clickListner)
    }
}
