/*
 * Callback that reports a clicked Subject and its position. SelectedSubjectsListAdapter uses it.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner

import com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects.Subject

interface onChpaterClickListner {
    fun onItemClick(thisstudentchapter: Subject, position: Int)
}
