/*
 * Feeds a list of Subject items into a RecyclerView. Each row is inflated from the
 * single_subjectclass_view layout. On bind, the adapter hands the item at that position, together
 * with the one click listener it shares across all rows, to SubjectsListlistViewHolder.initialize.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.SchoolSubjects.Subject
import com.ixmedor.R

class CampusSubjectsListAdapter(
    var items: List<Subject>,
    var clickListner: onCampusSubjectClickListner
) :
    RecyclerView.Adapter<SubjectsListlistViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectsListlistViewHolder {
        // attachToRoot is false so that RecyclerView attaches the row itself, while parent still
        // supplies the row's layout params.
        return SubjectsListlistViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_subjectclass_view,parent,false))
    }

    override fun onBindViewHolder(holder: SubjectsListlistViewHolder, position: Int) {
        val item = items[position]
        holder.initialize(item, clickListner)
    }



}
