/*
 * Lists StudentsData entries in a RecyclerView. Each new holder gets an inflated
 * single_child_info_view cell. Each bind passes the entry at that position and the shared
 * onStudentClickListner to ChildrenlistViewHolder.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Childrens.StudentsData

class ChildrenListAdapter(var items:List<StudentsData>, var clickListner: onStudentClickListner ) : RecyclerView.Adapter<ChildrenlistViewHolder>(){

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildrenlistViewHolder {

        //*****passing the named layout of the single cell to view *******//
        val v = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.single_child_info_view,
                parent,
                false
            )
        return  ChildrenlistViewHolder(
            v
        )
    }

    override fun onBindViewHolder(holder: ChildrenlistViewHolder, position: Int) {
        // items.get throws if position is past the end of the list, so the list must not shrink
        // without notifying the adapter.
        holder.initialize(items.get(position),clickListner);
    }


}
