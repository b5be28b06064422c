/*
 * Callback reporting a tapped Suggestion item and its list position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.Suggestion

interface onDatesheetClickListner {
    fun onItemClick(item : Suggestion, position: Int)
}
