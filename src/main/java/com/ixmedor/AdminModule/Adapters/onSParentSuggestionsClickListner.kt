/*
 * Callback that receives a ParentSuggestion item with its Int list position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.SParentSuggestions.ParentSuggestion

interface onSParentSuggestionsClickListner {
    fun onSParentSuggestionsClickListner(syllabu: ParentSuggestion, position: Int)

}
