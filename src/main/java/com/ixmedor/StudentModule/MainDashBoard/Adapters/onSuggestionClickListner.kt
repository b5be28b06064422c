/*
 * Callback contract that receives a clicked Suggestion together with its list position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.StudentModule.MainDashBoard.Models.ParentSuggestion.Suggestion

interface onSuggestionClickListner {
    fun onItemClick(item: Suggestion, position: Int)
}
