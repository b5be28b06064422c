/*
 * Callback a list uses to report a tapped Result and its position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import com.ixmedor.AdminModule.Models.TestResults.Result

interface oResultClickListner {
    fun oResultClickListner(item : Result, position: Int)
}
