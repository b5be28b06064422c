/*
 * Binds one parent suggestion into a list row, showing the name, father name, date, suggestion
 * text and subject. Row clicks pass the suggestion and the current adapter position to the
 * listener.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.SParentSuggestions.ParentSuggestion
import com.ixmedor.R

class ParentSuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var name:TextView? = null
    private var father_name:TextView? = null
    private var date:TextView? = null
    private var title:TextView? = null

    private var subject:TextView? = null
    private var classs:TextView? = null


    fun initialize(syllabu: ParentSuggestion, action: onSParentSuggestionsClickListner) {
        name = itemView.findViewById(R.id.name)
        father_name = itemView.findViewById(R.id.father_name)
        date = itemView.findViewById(R.id.date)
        title = itemView.findViewById(R.id.title)
        subject = itemView.findViewById(R.id.subject)
        classs = itemView.findViewById(R.id.classs)

        name?.text = syllabu.name
        father_name?.text  = syllabu.father_name
        date?.text = syllabu.date
        // The view with id title shows the suggestion body, not a separate title field.
        title?.text = syllabu.suggestion
        subject?.text = syllabu.subject
        // The "classs" view shows the reply to the suggestion
        classs?.text = syllabu.reply

        itemView.setOnClickListener {
            // adapterPosition is read at click time and is -1 if the row is no longer bound.
            action.onSParentSuggestionsClickListner(syllabu,adapterPosition)
        }
    }





}
