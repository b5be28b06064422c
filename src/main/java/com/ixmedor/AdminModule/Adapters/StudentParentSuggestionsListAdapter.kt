/*
 * Lists ParentSuggestion entries in rows inflated from single_student_parent_suggestion_view; on
 * each bind the entry at that position and the shared listener go to
 * ParentSuggestionViewHolder.initialize. The row count is the size of items.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.SParentSuggestions.ParentSuggestion
import com.ixmedor.R

class StudentParentSuggestionsListAdapter (
        var items: List<ParentSuggestion>,
        var clickListner: onSParentSuggestionsClickListner
) : RecyclerView.Adapter<ParentSuggestionViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentSuggestionViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.single_student_parent_suggestion_view, parent, false)

        return ParentSuggestionViewHolder(view)
    }

    override fun onBindViewHolder(holder: ParentSuggestionViewHolder, position: Int) {
        // Called for new and recycled holders alike, so initialize has to overwrite everything a
        // row shows each time.
        holder.initialize(items[position], clickListner)
    }

}
