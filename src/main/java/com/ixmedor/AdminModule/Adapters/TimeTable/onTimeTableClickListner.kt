/*
 * Callback that tells a screen which timetable day was tapped and at which position.
 */
package com.ixmedor.AdminModule.Adapters.TimeTable

import com.ixmedor.AdminModule.Models.TimeTable.TimeTable

interface  onTimeTableClickListner {
    fun onTimeTableClickListner (syllabu: TimeTable, position : Int)
}
