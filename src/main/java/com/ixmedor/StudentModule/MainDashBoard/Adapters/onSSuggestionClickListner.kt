/*
 * Callback contract that receives a clicked SchoolSuggestion, named parent_rply, with its
 * position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.StudentModule.MainDashBoard.Models.SchoolSuggestions.SchoolSuggestion

interface onSSuggestionClickListner {
    fun onItemClick(parent_rply: SchoolSuggestion, position: Int)
}
