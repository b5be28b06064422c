/*
 * Binds one school-suggestion row from a SchoolSuggestion. initialize looks up the six text views
 * and copies name, father's name, date, suggestion and reply into them. Taps are forwarded to the
 * listener with the holder's position at tap time.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.SchoolSuggest.SchoolSuggestion
import com.ixmedor.R

class SchoolSuggestionViewHolder (itemView: View): RecyclerView.ViewHolder(itemView){

    private var name: TextView ?= null
    private var father_name: TextView ?= null
    private var date: TextView ?= null
    private var title: TextView ?= null
    private var subject: TextView ?= null
    private var classs: TextView ?= null



    fun initialize(syllabu: SchoolSuggestion, action: onSSchoolSuggestionsClickListner){
        name=itemView.findViewById(R.id.name)
        father_name=itemView.findViewById(R.id.father_name)
        date=itemView.findViewById(R.id.date)
        title=itemView.findViewById(R.id.title)
        subject=itemView.findViewById(R.id.subject)
        classs=itemView.findViewById(R.id.classs)
        name?.text= syllabu.name
        father_name?.text= syllabu.father_name
        date?.text= syllabu.date
        title?.text= syllabu.suggestion
        // The subject view is always set to an empty string, so a recycled row does not keep text
        // from an earlier bind. Note that classs shows the reply, not a class.
        subject?.text= ""
        classs?.text= syllabu.reply

        itemView.setOnClickListener { action.onSSchoolSuggestionsClickListner(syllabu, adapterPosition) }
    }

}
