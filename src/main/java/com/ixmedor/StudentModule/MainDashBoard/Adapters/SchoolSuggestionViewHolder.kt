/*
 * Binds one school suggestion row: the date and suggestion text are copied from the model, and
 * only the reply button, not the whole row, reports the suggestion and its position to the
 * listener.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.SchoolSuggestions.SchoolSuggestion

class SchoolSuggestionViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private var suggestion: TextView? = null
    private var Date: TextView? = null
    var parent_rply: AppCompatButton? = null

    fun initialize(
        suggestions: SchoolSuggestion,
        action: onSSuggestionClickListner
    ) {
        suggestion = itemView.findViewById(R.id.suggestion)
        Date = itemView.findViewById(R.id.date)
        parent_rply = itemView.findViewById(R.id.parent_rply)

        Date?.text=suggestions.date
        suggestion?.setText(suggestions.suggestion)

        // The position is read when the button is tapped, so removals made in the meantime are
        // reflected.
        parent_rply?.setOnClickListener {
            action.onItemClick(suggestions,adapterPosition)
        }
    }
}
