/*
 * Callback that receives a SchoolSuggestion item with its Int list position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.SchoolSuggest.SchoolSuggestion

interface onSSchoolSuggestionsClickListner {
    fun onSSchoolSuggestionsClickListner(syllabu: SchoolSuggestion, position: Int)

}
