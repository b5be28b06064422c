/*
 * Shows a list of SchoolSuggestion items in a RecyclerView, where each row is inflated from the
 * single_student_school_suggestion_view layout and handed to a SchoolSuggestionViewHolder along
 * with the one click listener that every row shares.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.AdminModule.Models.SchoolSuggest.SchoolSuggestion
import com.ixmedor.R

class SchoolSuggestionsListAdapter(
    var items: MutableList<SchoolSuggestion>,
    var clickListner: onSSchoolSuggestionsClickListner
) : RecyclerView.Adapter<SchoolSuggestionViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchoolSuggestionViewHolder {
        val itemVies = LayoutInflater.from(parent.context)
            .inflate(R.layout.single_student_school_suggestion_view, parent, false)
        return SchoolSuggestionViewHolder(itemVies)
    }

    override fun onBindViewHolder(holder: SchoolSuggestionViewHolder, position: Int) {
        // Binding reads the item at the current position, so any change to items must be reported
        // to the adapter before the next layout pass.
        holder.initialize(items.get(position), clickListner)
    }
}
