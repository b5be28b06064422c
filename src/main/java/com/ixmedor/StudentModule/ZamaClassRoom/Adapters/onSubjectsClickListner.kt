/*
 * Single callback that delivers a clicked planner Subject and its list position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners.Subject

interface onSubjectsClickListner {

    fun onSubjectsClickListner(thisstudentchapter: Subject, position: Int)
}
