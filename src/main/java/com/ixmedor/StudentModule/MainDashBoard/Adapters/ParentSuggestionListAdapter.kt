/*
 * Binds a list of Suggestion entries to a RecyclerView. It inflates singel_parent_suggestion_view
 * per row, and SuggestionViewHolder.initialize fills it with the entry and the shared click
 * listener.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.ParentSuggestion.Suggestion

class ParentSuggestionListAdapter(var items :List<Suggestion>, var clickListner: onSuggestionClickListner):
    RecyclerView.Adapter<SuggestionViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.singel_parent_suggestion_view, parent, false)
        return SuggestionViewHolder(view)
    }

    /**
     * items is read at bind time, so after items is reassigned the caller must notify the adapter
     * for the rows to refresh.
     */
    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
}
