/*
 * Callback that receives a ParentSuggestions Student item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.ParentSuggestions.Student

interface onParentSuggestionClickListner {
    fun onParentSuggestionClickListner(student: Student, position: Int)

}
