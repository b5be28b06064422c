/*
 * Feeds a RecyclerView with Student rows. Each row inflates single_school_suggestion_view into a
 * ParentSuggestionslistViewHolder. Binding passes the holder the student at that position and the
 * one click listener shared by all rows.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.ParentSuggestions.Student
import com.ixmedor.R

class ParentSuggestionsListAdapter(var items: List<Student>,
                                 var clickListner: onParentSuggestionClickListner)
    : RecyclerView.Adapter<ParentSuggestionslistViewHolder>() {

    override fun getItemCount(): Int {
        return items?.size!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentSuggestionslistViewHolder {
        val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.single_school_suggestion_view, parent, false)
        return ParentSuggestionslistViewHolder(view)
    }

    override fun onBindViewHolder(holder: ParentSuggestionslistViewHolder, position: Int) {
        holder.initialize(items?.get(position)!!, clickListner)
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so the item count and every
     * visible row are rebuilt from the new list without item-level diffing.
     */
    fun filterList(filteredNames: List<Student>) {
        this.items = filteredNames
        notifyDataSetChanged()
    }
}
