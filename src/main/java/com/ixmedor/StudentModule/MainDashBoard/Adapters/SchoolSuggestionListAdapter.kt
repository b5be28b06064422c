/*
 * Lists school suggestions from a mutable list that the adapter shares with its caller; each row
 * is built from singel_school_suggestion_view and bound by SchoolSuggestionViewHolder, and
 * remove_index drops an entry in place.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.SchoolSuggestions.SchoolSuggestion

class SchoolSuggestionListAdapter(
    var items: MutableList<SchoolSuggestion>,
    var clickListner: onSSuggestionClickListner
)
    : RecyclerView.Adapter<SchoolSuggestionViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchoolSuggestionViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.singel_school_suggestion_view,
            parent, false
        )
        return SchoolSuggestionViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SchoolSuggestionViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }

    /**
     * Removes from the shared list, so the caller sees the change too; an out-of-range position
     * throws, and every visible row is rebound afterwards.
     */
    fun remove_index(position: Int) {
        items.removeAt(position)
        notifyDataSetChanged()
    }
}
