/*
 * Binds one parent suggestion row: the subject and suggestion text are always shown, and the reply
 * decides between an answered look and a pending look. The row view is the tap target and reports
 * the suggestion with its current position to the listener.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.ParentSuggestion.Suggestion

class SuggestionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private var rply_text: TextView? = null
    private var school_rply: TextView? = null
    private var suggestion: TextView? = null
    private var subject: TextView? = null
    private var pending: AppCompatImageView? = null
    private var done: AppCompatImageView? = null

    fun initialize(suggestions: Suggestion, action: onSuggestionClickListner){

        rply_text   = itemView.findViewById(R.id.rply_text)
        school_rply = itemView.findViewById(R.id.school_rply)
        suggestion  = itemView.findViewById(R.id.suggestion)
        subject     = itemView.findViewById(R.id.subject)
        pending     = itemView.findViewById(R.id.pending)
        done        = itemView.findViewById(R.id.done)

        if(suggestion != null){
            suggestion?.text = suggestions.suggestion
        }
        if(subject != null){
            subject?.text = suggestions.subject
        }

        // A non-empty reply marks the suggestion as answered
        if(suggestions.reply.length > 0) {
            // For example, reply "Noted" shows the done icon, the reply label and the text "Noted"
            // and hides pending, while reply "" shows only the pending icon.
            done?.visibility = View.VISIBLE
            school_rply?.visibility = View.VISIBLE
            pending?.visibility = View.GONE
            rply_text?.visibility = View.VISIBLE
            rply_text?.text = suggestions.reply
        }else{
            // Every view is set in both branches, so a recycled row does not keep the answered or
            // pending state of the suggestion it showed before; rply_text keeps its old text here
            // but stays hidden.
            done?.visibility = View.GONE
            school_rply?.visibility = View.GONE
            rply_text?.visibility = View.GONE
            pending?.visibility = View.VISIBLE
        }

        itemView.setOnClickListener {
            action.onItemClick(suggestions, adapterPosition)
        }
    }
}
